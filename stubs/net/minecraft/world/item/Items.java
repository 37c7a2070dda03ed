// Stand-in for Minecraft's Items, each registered under minecraft:<id>.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = add("air"), f_41832_ = add("gravel"), f_41830_ = add("sand"), f_42484_ = add("flint"),
            f_42749_ = add("iron_nugget"), f_42587_ = add("gold_nugget");

    private static Item add(String id) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.put("minecraft:" + id, item);
        return item;
    }
}
