// Stand-in for Minecraft's Player: an entity with an inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory();

    public Player(Level level, double x, double y, double z) { super(level, x, y, z); }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.items[inventory.selected] : inventory.offhand; }
    public Inventory m_150109_() { return inventory; }
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Spawns the item at the player's feet without motion; Minecraft drops it from near eye
        // height and throws it.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }
}
