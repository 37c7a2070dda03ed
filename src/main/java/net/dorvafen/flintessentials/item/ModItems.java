/*
 * Declares the mod's items through a deferred register: knapped flint and four flint tools that
 * share one custom tier whose repair material is knapped flint. The suppliers run only when the
 * register fires on the bus given to register, so FLINT_TIER and the creative tab already exist by
 * then.
 */
package net.dorvafen.flintessentials.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "flintessentials");

    /**
     * A plain item whose only property is membership in the flint tab; it is the knapping output
     * and the tools' repair material.
     */
    public static final RegistryObject<Item> KNAPPEDFLINT = ITEMS.register("knapped_flint",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModTab.FLINT_TAB)));

    /**
     * Shared by all four tools below, so changing a value here changes each of them at once.
     */
    public static final Tier FLINT_TIER = new Tier() {
        // Flint tool durability
        @Override
        public int m_6609_() {
            return 98;
        }

        // Flint tool mining speed
        @Override
        public float m_6624_() {
            return 3.0f;
        }

        // Flint tool attack damage bonus
        @Override
        public float m_6631_() {
            return 1.5f;
        }

        // Flint mining level
        @Override
        public int m_6604_() {
            return 1;
        }

        // Flint enchantability
        @Override
        public int m_6601_() {
            return 0;
        }

        // Recipe repair
        @Override
        public Ingredient m_6282_() {
            // The holder is resolved at repair time, after registration, not when the tier object
            // is created.
            return Ingredient.m_43929_(KNAPPEDFLINT.get());
        }
    };
    /**
     * The two numbers after the tier are this tool's own damage and attack speed arguments,
     * applied alongside the shared tier values.
     */
    public static final RegistryObject<Item> FLINT_AXE = ITEMS.register("flint_axe",
            () -> new AxeItem(FLINT_TIER, 6.0f, -3.1f,
                    new Item.Properties().m_41491_(ModCreativeModTab.FLINT_TAB)));
    public static final RegistryObject<Item> FLINT_PICKAXE = ITEMS.register("flint_pickaxe",
            () -> new PickaxeItem(FLINT_TIER, 2, -2.8f,
                    new Item.Properties().m_41491_(ModCreativeModTab.FLINT_TAB)));
    public static final RegistryObject<Item> FLINT_SHOVEL = ITEMS.register("flint_shovel",
            () -> new ShovelItem(FLINT_TIER, 2.0f, -3.0f,
                    new Item.Properties().m_41491_(ModCreativeModTab.FLINT_TAB)));
    public static final RegistryObject<Item> FLINT_SWORD = ITEMS.register("flint_sword",
            () -> new SwordItem(FLINT_TIER, 4, -2.4f,
                    new Item.Properties().m_41491_(ModCreativeModTab.FLINT_TAB)));
    /**
     * Must be given the mod event bus, so the register can add these items when the registry event
     * fires.
     */
    public static void register(IEventBus eventbus){
        ITEMS.register(eventbus);
    }

}
