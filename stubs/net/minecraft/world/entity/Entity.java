// Stand-in for Minecraft's Entity: a position in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    public final Level level;
    /**
     * These fields are final, so entities here never move, unlike Minecraft's.
     */
    public final double x, y, z;

    public Entity(Level level, double x, double y, double z) { this.level = level; this.x = x; this.y = y; this.z = z; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public AABB m_20191_() { return new AABB(x, y, z, x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_146870_() { level.entities.remove(this); }
    public double distanceToSqr(Entity other) { return Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2); }
}
