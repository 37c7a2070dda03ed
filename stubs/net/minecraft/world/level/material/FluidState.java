// Stand-in for Minecraft's FluidState: water or none, source or flowing.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;

public record FluidState(boolean water, boolean source) {
    public boolean m_205070_(String tag) { return water && tag.equals(FluidTags.f_13131_); }
    public boolean m_76170_() { return source; }
}
