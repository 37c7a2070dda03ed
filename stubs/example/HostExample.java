// Example host: loads the mod as the client would, then knaps flint and sifts gravel in one server level.
package example;

import net.dorvafen.flintessentials.block.ModBlocks;
import net.dorvafen.flintessentials.item.ModItems;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads the mod for the client, prints the registrations and the mesh's render layer, right-clicks
 * a block with two flint until knapped flint appears, then ticks gravel dropped in flowing water
 * beside the sifting mesh, and in still water without one, printing the item entities after each
 * run.
 */
public class HostExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        System.out.println("(a) registered: " + ForgeRegistries.ITEMS.keySet().stream().filter(id -> id.startsWith("flintessentials:")).toList()
                + " " + ForgeRegistries.BLOCKS.keySet() + " " + ForgeRegistries.SOUND_EVENTS.keySet());
        System.out.println("    mesh render layer: " + ItemBlockRenderTypes.LAYERS.get(ModBlocks.SIFTING_MESH.get()));

        ServerLevel level = new ServerLevel();
        Player player = new Player(level, 0.5, 64, 0.5);
        level.m_7967_(player);
        player.m_150109_().items[0] = new ItemStack(Items.f_42484_, 2);
        BlockPos stone = new BlockPos(1, 63, 0);
        level.setBlock(stone, Blocks.f_50069_);
        int clicks = 0;
        while (player.m_150109_().countItem(ModItems.KNAPPEDFLINT.get()) == 0) {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, stone));
            clicks++;
        }
        System.out.println("(b) clicks: " + clicks + ", flint left: " + player.m_150109_().countItem(Items.f_42484_)
                + ", knapped flint: " + player.m_150109_().countItem(ModItems.KNAPPEDFLINT.get()));

        level.setBlock(new BlockPos(5, 63, 5), ModBlocks.SIFTING_MESH.get());
        level.setWater(new BlockPos(6, 63, 5), false);
        level.m_7967_(new ItemEntity(level, 6.5, 63.2, 5.5, new ItemStack(Items.f_41832_, 64)));
        run(level, 30, "(c) sifting mesh, flowing water, 30 ticks:");

        level.setWater(new BlockPos(50, 63, 50), true);
        level.m_7967_(new ItemEntity(level, 50.5, 63.2, 50.5, new ItemStack(Items.f_41832_, 16)));
        run(level, 61, "(d) still water, no mesh, 61 ticks:");
    }

    private static void run(ServerLevel level, int ticks, String title) {
        for (int i = 0; i < ticks; i++) level.tick();
        System.out.println(title);
        for (ItemEntity item : level.m_6443_(ItemEntity.class, new AABB(-100, -100, -100, 100, 100, 100), e -> true)) {
            System.out.printf("    %s x%d at %.1f %.1f %.1f%n", ForgeRegistries.ITEMS.getKey(item.m_32055_().m_41720_()),
                    item.m_32055_().m_41613_(), item.m_20185_(), item.m_20186_(), item.m_20189_());
            item.m_146870_();
        }
    }
}
