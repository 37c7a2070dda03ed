// Stand-in for Forge's IForgeRegistry: one registry's objects by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

public class IForgeRegistry<V> extends LinkedHashMap<String, V> {
    public String getKey(V value) { return entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }
}
