/*
 * Declares the sifting mesh block and its block item through Forge deferred registers. The block
 * takes its sound type from ModSounds, and the item goes into the mod's creative tab. Both
 * suppliers run only when Forge fires registration, which is why the item's supplier can call
 * SIFTING_MESH.get() safely at that point.
 */
package net.dorvafen.flintessentials.block;

import net.dorvafen.flintessentials.item.ModCreativeModTab;
import net.dorvafen.flintessentials.item.ModItems;
import net.dorvafen.flintessentials.sound.ModSounds;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "flintessentials");

    public static final RegistryObject<Block> SIFTING_MESH = BLOCKS.register("sifting_mesh",
            () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(ModSounds.SIFTING_MESH_SOUNDS).m_60955_()));
    /**
     * This entry is added to ModItems.ITEMS rather than BLOCKS, so it is registered only if that
     * register is also hooked to the bus, as FlintEssentials does.
     */
    public static final RegistryObject<Item> SIFTING_MESH_ITEM = ModItems.ITEMS.register("sifting_mesh",
            () -> new BlockItem(SIFTING_MESH.get(), new Item.Properties().m_41491_(ModCreativeModTab.FLINT_TAB)));

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
