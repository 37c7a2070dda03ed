/*
 * Declares the mod's sound events in a deferred register and groups them into the block sound type
 * used by the sifting mesh. The sound events are only created once register hooks the register
 * onto the mod event bus, so the RegistryObject fields cannot be resolved before then.
 */
package net.dorvafen.flintessentials.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.common.util.ForgeSoundType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    /**
     * The namespace here matches the one in each ResourceLocation below, so each registry name and
     * sound id line up.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
            "flintessentials");
    public static final RegistryObject<SoundEvent> SIFTING_MESH_PLACE = SOUND_EVENTS.register("sifting_mesh_place",
            () -> new SoundEvent(new ResourceLocation("flintessentials", "sifting_mesh_place")));
    public static final RegistryObject<SoundEvent> SIFTING_MESH_BREAK = SOUND_EVENTS.register("sifting_mesh_break",
            () -> new SoundEvent(new ResourceLocation("flintessentials", "sifting_mesh_break")));
    /**
     * Private because it serves only as the step and fall sound of SIFTING_MESH_SOUNDS.
     */
    private static final RegistryObject<SoundEvent> SILENT_SOUND = SOUND_EVENTS.register("silent",
            () -> new SoundEvent(new ResourceLocation("flintessentials", "silent")));
    // Order: break, step, place, hit, fall; step and fall are silent
    public static final ForgeSoundType SIFTING_MESH_SOUNDS = new ForgeSoundType(1f, 1f, SIFTING_MESH_BREAK, SILENT_SOUND, SIFTING_MESH_PLACE, SIFTING_MESH_BREAK, SILENT_SOUND);

    /**
     * Expects the mod event bus, and must run before registration fires, or no sound event is
     * created.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
