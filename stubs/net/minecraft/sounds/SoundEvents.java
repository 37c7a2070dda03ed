// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * The path here is the field name, unlike Minecraft's sound ids.
     */
    public static final SoundEvent f_12442_ = new SoundEvent(new ResourceLocation("minecraft", "f_12442_"));
}
