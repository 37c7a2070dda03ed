// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    /**
     * Each block is built with null properties here, unlike Minecraft, where every block has its
     * own.
     */
    public static final Block f_50016_ = new Block(null), f_50069_ = new Block(null), f_50334_ = new Block(null),
            f_50122_ = new Block(null), f_50080_ = new Block(null), f_50322_ = new Block(null);
}
