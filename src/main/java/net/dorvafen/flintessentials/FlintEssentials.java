/*
 * Mod entry point: the constructor passes the mod event bus to the item, block and sound deferred
 * registers, so their entries are registered when Forge fires its registry events.
 */
package net.dorvafen.flintessentials;

import net.dorvafen.flintessentials.block.ModBlocks;
import net.dorvafen.flintessentials.item.ModItems;
import net.dorvafen.flintessentials.sound.ModSounds;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("flintessentials")
public class FlintEssentials {
    public FlintEssentials() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(eventBus);
        ModBlocks.register(eventBus);
        ModSounds.register(eventBus);
    }
}
