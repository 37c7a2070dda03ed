// Stand-in for Minecraft's Level: blocks, water and entities kept in memory, sounds and particles in a list.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Object> effects = new ArrayList<>();
    private final Map<BlockPos, Block> blocks = new HashMap<>();
    private final Map<BlockPos, FluidState> fluids = new HashMap<>();
    private final RandomSource random = new RandomSource();

    public Level(boolean clientSide) { f_46443_ = clientSide; }
    /**
     * Takes a block rather than a state and has no update flags, unlike Minecraft's setBlock.
     */
    public void setBlock(BlockPos pos, Block block) { blocks.put(pos, block); }
    public void setWater(BlockPos pos, boolean source) { fluids.put(pos, new FluidState(true, source)); }

    public BlockState m_8055_(BlockPos pos) { return new BlockState(blocks.getOrDefault(pos, Blocks.f_50016_)); }
    public FluidState m_6425_(BlockPos pos) { return fluids.getOrDefault(pos, new FluidState(false, false)); }
    public boolean m_5776_() { return f_46443_; }
    public RandomSource m_213780_() { return random; }
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { effects.add(sound); }
    public List<Player> m_6907_() { return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList(); }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.contains(e.x, e.y, e.z) && filter.test(e)).collect(Collectors.toList());
    }

    public Player m_45930_(Entity from, double distance) {
        return m_6907_().stream().filter(p -> p.distanceToSqr(from) < distance * distance)
                .min(Comparator.comparingDouble(p -> p.distanceToSqr(from))).orElse(null);
    }
}
