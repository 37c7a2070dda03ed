/*
 * Sets the sifting mesh block's render layer on the client, during the mod bus event this class
 * subscribes to.
 */
package net.dorvafen.flintessentials.client.event;

import net.dorvafen.flintessentials.block.ModBlocks;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "flintessentials", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEventSubscriber {
    @SubscribeEvent
    public static void onClientSetup(RegisterClientReloadListenersEvent event){
        // The block is fetched from its registry holder inside the event, so registration has
        // already run when get is called.
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.SIFTING_MESH.get(), RenderType.m_110463_());
    }
}
