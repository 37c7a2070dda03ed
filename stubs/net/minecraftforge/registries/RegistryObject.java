// Stand-in for Forge's RegistryObject: the object registered under an id, once it is.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    private final IForgeRegistry<? super T> registry;
    private final String id;

    RegistryObject(IForgeRegistry<? super T> registry, String id) { this.registry = registry; this.id = id; }

    @SuppressWarnings("unchecked")
    public T get() { return (T) Objects.requireNonNull(registry.get(id), () -> "Registry Object not present: " + id); }
}
