// Stand-in for Forge's DeferredRegister: calls each supplier once when its registry's RegisterEvent fires.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // A repeated name silently replaces the earlier supplier here, whereas Forge's
        // DeferredRegister throws on duplicate registration.
        entries.put(modid + ":" + name, supplier);
        return new RegistryObject<>(registry, modid + ":" + name);
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.registry == registry) entries.forEach((id, supplier) -> registry.put(id, supplier.get()));
        });
    }
}
