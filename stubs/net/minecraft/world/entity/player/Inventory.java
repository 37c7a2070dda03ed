// Stand-in for Minecraft's Inventory: 36 slots, the selected one in the main hand, and the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public int selected;
    public ItemStack offhand = new ItemStack(Items.f_41852_, 0);

    public Inventory() { Arrays.setAll(items, i -> new ItemStack(Items.f_41852_, 0)); }

    public boolean m_36054_(ItemStack stack) {
        for (ItemStack slot : items) {
            if (slot.m_41720_() != stack.m_41720_()) continue;
            // Merges on item alone with a flat cap of 64; Minecraft also matches tags and each
            // item's own stack limit.
            int moved = Math.min(stack.m_41613_(), 64 - slot.m_41613_());
            slot.m_41774_(-moved);
            stack.m_41774_(moved);
        }
        for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
            if (items[i].isEmpty()) { items[i] = stack; return true; }
        }
        return stack.isEmpty();
    }

    public int countItem(Item item) { return Arrays.stream(items).filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum(); }
}
