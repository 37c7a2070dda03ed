/*
 * Counts down right-clicks made with flint on any of five listed blocks. When the count runs out,
 * it takes one from the held stack and hands over a knapped flint. The count is kept under the
 * KnappingHits key in the held stack's own tag, so it survives between clicks and follows that
 * stack, not the block or the player. Each counted click also plays a sound and, on a ServerLevel,
 * sends a spark burst with a 20% chance of an extra sparkle.
 */
package net.dorvafen.flintessentials.event;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.dorvafen.flintessentials.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "flintessentials", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class KnappingHandler {
    /**
     * One instance serves every click, for the starting hit count, the particle offsets and the
     * sparkle roll.
     */
    private static final Random random = new Random();
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        Level world = event.getLevel();
        BlockPos pos = event.getPos();
        InteractionHand hand = event.getHand();
        ItemStack heldItem = player.m_21120_(hand);

        // Rebuilt on each event; the clicked block is matched against these five entries through
        // List.contains.
        List<Block> validBlocks = Arrays.asList(
                Blocks.f_50069_,
                Blocks.f_50334_,
                Blocks.f_50122_,
                Blocks.f_50080_,
                Blocks.f_50322_
        );

        // Nothing happens unless world.f_46443_ is false and the clicked block is listed; only the
        // item in the hand used for this click is checked.
        if (!world.f_46443_ && validBlocks.contains(world.m_8055_(pos).m_60734_())) {
            if (heldItem.m_41720_() == Items.f_42484_) {
                CompoundTag tag = heldItem.m_41784_();

                // The first counted click seeds the tag; nextInt(4) gives 0 to 3, so the start is
                // 3 to 6.
                if (!tag.m_128441_("KnappingHits")) {
                    tag.m_128405_("KnappingHits", random.nextInt(4) + 3); // 3–6 hits
                }

                // The seeding click is decremented too, so a start of 3 gives flint on the third
                // click: 3 to 2, then 1, then 0.
                int hitsRemaining = tag.m_128451_("KnappingHits") - 1;
                tag.m_128405_("KnappingHits", hitsRemaining);

                world.m_5594_(null, pos, SoundEvents.f_12442_, SoundSource.PLAYERS, 1.0F, 1.0F);

                if (world instanceof ServerLevel serverLevel) {
                    // Each horizontal coordinate is the block centre plus a jitter in [-0.15,
                    // 0.15); the height sits 1.1 above the block's base, just over its top face.
                    double particleX = pos.m_123341_() + 0.5 + (random.nextDouble() * 0.3 - 0.15);
                    double particleY = pos.m_123342_() + 1.1;
                    double particleZ = pos.m_123343_() + 0.5 + (random.nextDouble() * 0.3 - 0.15);

                    // Main spark cloud
                    serverLevel.m_8767_(
                            ParticleTypes.f_123797_,
                            particleX, particleY, particleZ,
                            12, 0.2, 0.2, 0.2, 0.1
                    );

                    // Rare sparkle effect
                    if (random.nextFloat() < 0.2) {
                        serverLevel.m_8767_(
                                ParticleTypes.f_123744_,
                                particleX, particleY, particleZ,
                                1, 0.1, 0.1, 0.1, 0.05
                        );
                    }
                }


                // A count at or below zero finishes the piece; otherwise the lowered count is
                // written back to the stack.
                if (hitsRemaining <= 0) {
                    heldItem.m_41774_(1);
                    ItemStack knappedFlint = new ItemStack(ModItems.KNAPPEDFLINT.get());
                    tag.m_128473_("KnappingHits"); // clean up temp tag
                    // If the inventory will not take the new item, it is dropped for the player
                    // instead.
                    if (!player.m_150109_().m_36054_(knappedFlint)) {
                        player.m_36176_(knappedFlint, false);
                    }
                } else {
                    heldItem.m_41751_(tag);
                }
            }
        }
    }
}
