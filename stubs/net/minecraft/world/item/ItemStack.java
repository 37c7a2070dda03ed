// Stand-in for Minecraft's ItemStack: an item, a count (empty at 0) and a tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    public void m_41774_(int amount) { count -= amount; }
    /**
     * Only the count decides here; Minecraft's ItemStack also treats an air stack as empty.
     */
    public boolean isEmpty() { return count <= 0; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
}
