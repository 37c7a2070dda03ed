// Stand-in for Minecraft's ItemEntity: a stack lying in the level, and its age in ticks.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;
    public int age;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { super(level, x, y, z); this.stack = stack; }
    public ItemStack m_32055_() { return stack; }
    public int m_32059_() { return age; }
}
