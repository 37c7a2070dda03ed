/*
 * Defines the creative tab the mod's items join, with a knapped flint as its icon.
 */
package net.dorvafen.flintessentials.item;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModCreativeModTab {

    public static final CreativeModeTab FLINT_TAB = new CreativeModeTab("flinttab") {
        @Override
        public ItemStack m_6976_() {
            // Resolved when the icon is requested, after item registration, not when the tab is
            // built.
            return new ItemStack(ModItems.KNAPPEDFLINT.get());
        }
    };
}
