// Stand-in for Forge's RegisterClientReloadListenersEvent, fired on the mod bus on the client.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RegisterClientReloadListenersEvent extends Event {}
