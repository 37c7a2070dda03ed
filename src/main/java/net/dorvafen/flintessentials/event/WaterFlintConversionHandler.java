/*
 * Turns dropped gravel lying in any water into sand, flint and sometimes a nugget, leaving the
 * outputs where the gravel was. On each level tick where m_5776_ is false, it collects item
 * entities inside one box spanning every player. A gravel entity that is older than the delay and
 * has a player within range is removed and replaced. Unlike the sifting handler, it needs no mesh
 * and accepts source water too, but it waits longer, so a mesh gives the faster route.
 */
package net.dorvafen.flintessentials.event;

import java.util.List;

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
public class WaterFlintConversionHandler {
    /**
     * The check is strictly greater than 60, so gravel converts from its 61st tick; gravel beside
     * a mesh in flowing water is converted by the sifting handler at 26 instead.
     */
    private static final int CONVERSION_DELAY = 60; // 3 seconds, 1 tick = 50ms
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
        // Entities far from every player can fall inside the union box; the nearest-player check
        // below filters them out.
        List<ItemEntity> gravelItems = serverLevel.m_6443_(ItemEntity.class, searchBox, entity -> true);

        for (ItemEntity itemEntity : gravelItems) {
            if (itemEntity.m_32055_().m_41720_() != Items.f_41832_) continue; // Not gravel

            BlockPos itemPos = itemEntity.m_20183_();
            // There is no source check here, so still pools convert as well as flowing water.
            if (level.m_6425_(itemPos).m_205070_(FluidTags.f_13131_)) { // In water

                    Player nearestPlayer = serverLevel.m_45930_(itemEntity, VICINITY_RADIUS);
                    if (nearestPlayer != null) {
                        if (itemEntity.m_32059_() > CONVERSION_DELAY) { // After CONVERSION_DELAY ticks of age
                            // Replace gravel with sand and flint
                            double x = itemEntity.m_20185_();
                            double y = itemEntity.m_20186_();
                            double z = itemEntity.m_20189_();
                            int stackCount = itemEntity.m_32055_().m_41613_();
                            itemEntity.m_146870_(); // Remove gravel

                            // Spawn the replacement stack
                            ItemEntity sandItemEntity = new ItemEntity(serverLevel, x, y, z,
                                    new ItemStack(Items.f_41830_, stackCount));
                            serverLevel.m_7967_(sandItemEntity);

                            // Spawn flint items (45% chance each)
                            int flintCount = 0;
                            // Each item has a 45% chance: a stack of 4 gives 0 to 4 flint,
                            // averaging 1.8, and a flint entity is spawned only when at least one
                            // roll succeeds.
                            for (int i = 0; i < stackCount; i++) {
                                if (serverLevel.m_213780_().m_188501_() < 0.45f) {
                                    flintCount++;
                                }
                            }
                            if (flintCount > 0) {
                                ItemEntity flintItemEntity = new ItemEntity(serverLevel, x, y, z,
                                        new ItemStack(Items.f_42484_, flintCount));
                                serverLevel.m_7967_(flintItemEntity);
                            }

                            // 5% chance for an iron or gold nugget
                            if (serverLevel.m_213780_().m_188501_() < 0.05f) {
                                ItemEntity rareItemEntity = new ItemEntity(serverLevel, x, y, z,
                                        new ItemStack(serverLevel.m_213780_().m_188499_() ? Items.f_42749_ : Items.f_42587_));
                                serverLevel.m_7967_(rareItemEntity);
                            }
                        }
                    }
                }
            }
        }
    }
