// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public static class LevelTickEvent extends TickEvent {
        /**
         * Carries no phase or side, unlike Forge's LevelTickEvent.
         */
        public final Level level;

        public LevelTickEvent(Level level) { this.level = level; }
    }
}
