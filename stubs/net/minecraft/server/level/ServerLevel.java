// Stand-in for Minecraft's ServerLevel: the host ticks it.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    public void m_8767_(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { effects.add(type); }

    public void tick() {
        for (Entity entity : entities) if (entity instanceof ItemEntity item) item.age++;
        // Posts one event per tick with no phase, while Forge posts a START and an END event each
        // tick.
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(this));
    }
}
