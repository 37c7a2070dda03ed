/*
 * JUnit tests that load the mod once as the client, then drive it through the game classes.
 * Right-click events posted on the Forge bus exercise flint knapping, and ServerLevel ticks
 * exercise gravel turning into sand in water. Each test builds its own level, so blocks, entities
 * and the effects list start empty; the registries and event-bus listeners from the single load
 * are shared. Knapping tests check the inventory, the held stack's tag and the recorded sounds and
 * particles. Sifting tests check which item entities exist after a set number of ticks and where
 * they lie.
 */
package net.dorvafen.flintessentials;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import net.dorvafen.flintessentials.block.ModBlocks;
import net.dorvafen.flintessentials.item.ModCreativeModTab;
import net.dorvafen.flintessentials.item.ModItems;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FlintEssentialsTest {
    /**
     * STONE is one block east of and one below the player that holding spawns at (0.5, 64, 0.5).
     * MESH is far from that spot, and gravelInWater puts water one block east of it, at (1006, 63,
     * 5).
     */
    private static final BlockPos STONE = new BlockPos(1, 63, 0), MESH = new BlockPos(1005, 63, 5);

    /**
     * Runs once before any test; the registries and listeners it sets up are read by every test.
     */
    @BeforeAll
    static void loadAsClient() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    @Test
    void loadingRegistersItemsBlockSoundsTabAndCutoutLayer() {
        // Only ids in the mod's namespace are compared, so the minecraft: entries that Items adds
        // don't interfere. The sifting mesh must appear both here and among the blocks.
        assertEquals(Set.of("flintessentials:knapped_flint", "flintessentials:flint_axe", "flintessentials:flint_pickaxe",
                "flintessentials:flint_shovel", "flintessentials:flint_sword", "flintessentials:sifting_mesh"), modIds(ForgeRegistries.ITEMS));
        assertEquals(Set.of("flintessentials:sifting_mesh"), modIds(ForgeRegistries.BLOCKS));
        assertEquals(Set.of("flintessentials:sifting_mesh_place", "flintessentials:sifting_mesh_break", "flintessentials:silent"),
                modIds(ForgeRegistries.SOUND_EVENTS));
        // The tab's icon stack must hold the very same knapped-flint item instance.
        assertSame(ModItems.KNAPPEDFLINT.get(), ModCreativeModTab.FLINT_TAB.m_6976_().m_41720_());
        // The mesh must map to the same RenderType that m_110463_ returns, the record named
        // cutout.
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.LAYERS.get(ModBlocks.SIFTING_MESH.get()));
    }

    @Test
    void knappingTurnsOneFlintIntoKnappedFlintAfterThreeToSixHits() {
        Player player = holding(new ServerLevel(), Items.f_42484_);
        // knap stops once a knapped flint is in the inventory, so clicks is the number of
        // right-clicks it took, capped at 6. If 6 were not enough, clicks would still read 6, and
        // the failure would show at the knapped-flint count below.
        int clicks = knap(player, () -> player.m_150109_().countItem(ModItems.KNAPPEDFLINT.get()) > 0);
        assertTrue(clicks >= 3 && clicks <= 6, clicks + " clicks");
        ItemStack flint = player.m_21120_(InteractionHand.MAIN_HAND);
        // Two flint were held, so exactly one is spent.
        assertEquals(1, flint.m_41613_());
        // The hit counter must be cleared after knapping. m_41784_ creates an empty tag when there
        // is none, so this check reads a missing key instead of failing on null.
        assertFalse(flint.m_41784_().m_128441_("KnappingHits"));
        assertEquals(1, player.m_150109_().countItem(ModItems.KNAPPEDFLINT.get()));
        // Every click, including the one that finishes, must record one sound and one crit
        // particle in the level's effects list.
        assertEquals(clicks, Collections.frequency(player.level.effects, SoundEvents.f_12442_));
        assertEquals(clicks, Collections.frequency(player.level.effects, ParticleTypes.f_123797_));
    }

    @Test
    void knappingIgnoresOtherBlocksOtherItemsAndTheClientSide() {
        Player onAir = holding(new ServerLevel(), Items.f_42484_);
        Player withGravel = holding(new ServerLevel(), Items.f_41832_);
        Player onClient = holding(new Level(true), Items.f_42484_);
        // f_50016_ is what an unset position reads as, so this player clicks nothing placed.
        // withGravel holds gravel instead of flint, and onClient is on a client-side level.
        onAir.level.setBlock(STONE, Blocks.f_50016_);
        for (Player player : new Player[] { onAir, withGravel, onClient }) {
            // done never turns true, so each player gets the full 6 clicks, and none of them may
            // change anything.
            knap(player, () -> false);
            assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
            assertFalse(player.m_21120_(InteractionHand.MAIN_HAND).m_41784_().m_128441_("KnappingHits"));
            assertTrue(player.level.effects.isEmpty());
        }
    }

    @Test
    void knappedFlintDropsAtThePlayerWhenTheInventoryIsFull() {
        Player player = holding(new ServerLevel(), Items.f_42484_);
        // Slots 1 to 35 hold full gravel stacks, and slot 0 still has one flint after knapping.
        // Inventory.m_36054_ therefore finds neither a knapped-flint slot to merge into nor an
        // empty slot.
        for (int i = 1; i < 36; i++) player.m_150109_().items[i] = new ItemStack(Items.f_41832_, 64);
        // The player is entity 0, so a second entity means something was dropped.
        knap(player, () -> player.level.entities.size() > 1);
        ItemEntity dropped = (ItemEntity) player.level.entities.get(1);
        assertSame(ModItems.KNAPPEDFLINT.get(), dropped.m_32055_().m_41720_());
        // Compared as block positions: the player at (0.5, 64, 0.5) is block (0, 64, 0).
        assertEquals(player.m_20183_(), dropped.m_20183_());
    }

    @Test
    void siftingMeshTurnsGravelInFlowingWaterIntoSandAtItsCentreAfter25Ticks() {
        // The gravel survives 25 ticks and is gone on the 26th. All resulting items, the 64 sand
        // and any flint, must sit at the mesh centre (1005.5, 63.5, 5.5), not at the gravel's own
        // spot one block east.
        assertItemsAt(assertConvertedAfter(25, gravelInWater(true, false, 0)), 1005.5, 63.5, 5.5);
    }

    @Test
    void siftingMeshLeavesGravelInSourceWaterOrWithNoPlayerNear() {
        // The first case has the mesh but source water. The second has flowing water and the mesh,
        // but its only player is at (920, 64, 80), about 114 blocks from the gravel, where the
        // default player is about 8.6 blocks away.
        for (ItemEntity gravel : new ItemEntity[] { gravelInWater(true, true, 0), gravelInWater(true, false, -80) }) {
            tick((ServerLevel) gravel.level, 60);
            assertTrue(gravel.level.entities.contains(gravel));
            assertEquals(0, count(gravel.level, Items.f_41830_));
        }
    }

    @Test
    void gravelInWaterWithNoMeshTurnsIntoSandInPlaceAfter60Ticks() {
        // Without a mesh, source water converts the gravel after 60 ticks, and the results stay
        // exactly where the gravel lay.
        assertItemsAt(assertConvertedAfter(60, gravelInWater(false, true, 0)), 1006.5, 63.2, 5.5);
    }

    private static Set<String> modIds(IForgeRegistry<?> registry) {
        return registry.keySet().stream().filter(id -> id.startsWith("flintessentials:")).collect(Collectors.toSet());
    }

    /**
     * Spawns a player at (0.5, 64, 0.5), places f_50069_ at STONE and puts two of the item in slot
     * 0. Inventory.selected starts at 0, so that slot is the main hand.
     */
    private static Player holding(Level level, Item item) {
        Player player = new Player(level, 0.5, 64, 0.5);
        level.m_7967_(player);
        level.setBlock(STONE, Blocks.f_50069_);
        player.m_150109_().items[0] = new ItemStack(item, 2);
        return player;
    }

    /**
     * Posts main-hand right-clicks on STONE until done reports true or 6 have been posted, and
     * returns how many were posted. done is checked before each click, so a result of 0 means it
     * was already true.
     */
    private static int knap(Player player, BooleanSupplier done) {
        int clicks = 0;
        while (!done.getAsBoolean() && clicks < 6) {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, STONE));
            clicks++;
        }
        return clicks;
    }

    /**
     * Builds a fresh level with an optional mesh at MESH, source or flowing water in the block
     * east of it, a player at (1000 + playerX, 64, -playerX), and 64 gravel floating in the water
     * at (1006.5, 63.2, 5.5). With playerX 0 the player is at (1000, 64, 0), which is √(6.5² +
     * 0.8² + 5.5²) ≈ 8.6 blocks from the gravel. The player is added first, so it is entity 0.
     */
    private static ItemEntity gravelInWater(boolean mesh, boolean source, double playerX) {
        ServerLevel level = new ServerLevel();
        if (mesh) level.setBlock(MESH, ModBlocks.SIFTING_MESH.get());
        level.setWater(MESH.m_7918_(1, 0, 0), source);
        level.m_7967_(new Player(level, 1000 + playerX, 64, -playerX));
        ItemEntity gravel = new ItemEntity(level, 1006.5, 63.2, 5.5, new ItemStack(Items.f_41832_, 64));
        level.m_7967_(gravel);
        return gravel;
    }

    /**
     * ServerLevel.tick ages each item entity by one before posting the tick event. After ticks
     * calls the gravel has that age and must still exist; the next tick must replace it with
     * exactly 64 sand and at most 64 flint.
     */
    private static ServerLevel assertConvertedAfter(int ticks, ItemEntity gravel) {
        ServerLevel level = (ServerLevel) gravel.level;
        tick(level, ticks);
        assertTrue(level.entities.contains(gravel));
        tick(level, 1);
        assertFalse(level.entities.contains(gravel));
        assertEquals(64, count(level, Items.f_41830_));
        assertTrue(count(level, Items.f_42484_) <= 64);
        return level;
    }

    private static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    /**
     * Every item entity in the level must be exactly at (x, y, z), whatever it holds; the player
     * is not an ItemEntity and is skipped.
     */
    private static void assertItemsAt(Level level, double x, double y, double z) {
        level.entities.stream().filter(e -> e instanceof ItemEntity)
                .forEach(e -> assertArrayEquals(new double[] { x, y, z }, new double[] { e.m_20185_(), e.m_20186_(), e.m_20189_() }));
    }

    /**
     * Adds up stack counts across all item entities holding item, so split stacks are summed.
     */
    private static int count(Level level, Item item) {
        return level.entities.stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == item)
                .mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
    }
}
