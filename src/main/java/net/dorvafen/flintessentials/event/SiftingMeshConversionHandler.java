/*
 * Turns dropped gravel into sand, flint and sometimes a nugget when it sits in flowing water next
 * to a sifting mesh. On every level tick where m_5776_ is false, it gathers item entities inside
 * one box spanning all players. It keeps gravel in water that is not a source and that has a mesh
 * in the 3x3 ring at its height. Once such an entity is older than the delay and a player is
 * within range, it is removed and the outputs spawn centred on the mesh block. The water handler
 * runs the same scan and rolls on its own longer delay.
 */
package net.dorvafen.flintessentials.event;

import java.util.List;

import net.dorvafen.flintessentials.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "flintessentials", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SiftingMeshConversionHandler {
    /**
     * Gravel must be older than 25 ticks, so it converts from its 26th tick on; this is shorter
     * than the water handler's 60, so gravel in flowing water beside a mesh is taken here first.
     */
    private static final int CONVERSION_DELAY = 25; // 1.25 seconds, 1 tick = 50ms
    /**
     * Used twice: to grow each player's box and as the range for the nearest-player check.
     */
    private static final double VICINITY_RADIUS = 100.0;

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        Level level = event.level;
        if (level.m_5776_()) return;

        ServerLevel serverLevel = (ServerLevel) level;

        // Create one AABB around all players to check for gravel
        AABB searchBox = serverLevel.m_6907_().stream().map(player -> player.m_20191_().m_82400_(VICINITY_RADIUS))
                .reduce(AABB::m_82367_).orElse(null);
        if (searchBox == null) return; // No player, so nothing converts
        // The union box can cover ground far from every player when players are spread out, which
        // is why a per-item nearest-player check follows.
        List<ItemEntity> gravelItems = serverLevel.m_6443_(ItemEntity.class, searchBox, entity -> true);

        for (ItemEntity itemEntity : gravelItems) {
            if (itemEntity.m_32055_().m_41720_() != Items.f_41832_) continue; // Not gravel

            BlockPos itemPos = itemEntity.m_20183_();
            if (level.m_6425_(itemPos).m_205070_(FluidTags.f_13131_)) { // In water
                // Source water is skipped, so only flowing water sifts; gravel resting in a still
                // pool is left alone by this handler.
                if (level.m_6425_(itemPos).m_76170_()) continue; // Source block
                else if(getNearbyMeshPos(serverLevel, itemPos) != null){
                    // Confirms a player within 100 blocks of this item in particular, since being
                    // inside the box alone does not prove that.
                    Player nearestPlayer = serverLevel.m_45930_(itemEntity, VICINITY_RADIUS);
                    if (nearestPlayer != null) {
                        if (itemEntity.m_32059_() > CONVERSION_DELAY) { // After CONVERSION_DELAY ticks of age
                            // Replace gravel with sand and flint
                            int stackCount = itemEntity.m_32055_().m_41613_();
                            // The stack size is read before removal so the outputs match it; a
                            // stack of 10 gravel yields 10 sand.
                            itemEntity.m_146870_(); // Remove gravel

                            // Spawn the replacement stack at the mesh
                            BlockPos meshPosition = getNearbyMeshPos(serverLevel, itemPos);
                            double xmesh = 0, ymesh = 0, zmesh = 0;
                            if (meshPosition != null) {
                                xmesh = meshPosition.m_123341_();
                                ymesh = meshPosition.m_123342_();
                                zmesh = meshPosition.m_123343_();
                            }
                            ItemEntity sandItemEntity = new ItemEntity(serverLevel, xmesh+0.5, ymesh+0.5, zmesh+0.5,
                                    new ItemStack(Items.f_41830_, stackCount));
                            serverLevel.m_7967_(sandItemEntity);

                            // Spawn flint items (45% chance each)
                            int flintCount = 0;
                            // One roll per gravel item at 45%, so a stack of 10 averages 4.5
                            // flint, and gives none with probability 0.55^10, about 0.25%.
                            for (int i = 0; i < stackCount; i++) {
                                if (serverLevel.m_213780_().m_188501_() < 0.45f) {
                                    flintCount++;
                                }
                            }
                            if (flintCount > 0) {
                                ItemEntity flintItemEntity = new ItemEntity(serverLevel, xmesh+0.5, ymesh+0.5, zmesh+0.5,
                                        new ItemStack(Items.f_42484_, flintCount));
                                serverLevel.m_7967_(flintItemEntity);
                            }

                            // 5% chance for an iron or gold nugget
                            if (serverLevel.m_213780_().m_188501_() < 0.05f) {
                                ItemEntity rareItemEntity = new ItemEntity(serverLevel, xmesh+0.5, ymesh+0.5, zmesh+0.5,
                                        new ItemStack(serverLevel.m_213780_().m_188499_() ? Items.f_42749_ : Items.f_42587_));
                                serverLevel.m_7967_(rareItemEntity);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Scans dx, then dz, from the -1,-1 corner and returns the first mesh found, so with several
     * meshes the smallest dx, then dz, wins; the item's own block is included.
     */
    private static BlockPos getNearbyMeshPos(ServerLevel world, BlockPos pos) {
        // Check the 3x3 area around pos at the same height for a sifting mesh
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos checkPos = pos.m_7918_(dx, 0, dz);
                if (world.m_8055_(checkPos).m_60713_(ModBlocks.SIFTING_MESH.get())) {
                    return checkPos;
                }
            }
        }
        return null;
    }
}
