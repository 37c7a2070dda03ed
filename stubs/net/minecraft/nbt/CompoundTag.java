// Stand-in for Minecraft's CompoundTag, holding int values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Integer> values = new HashMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public int m_128451_(String key) { return values.getOrDefault(key, 0); }
    public void m_128473_(String key) { values.remove(key); }
}
