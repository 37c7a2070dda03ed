// Stand-in for Forge's IEventBus: listeners and posts are handed on to a net.neoforged.bus bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

import net.neoforged.bus.api.BusBuilder;

public class IEventBus {
    private final net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();

    @SuppressWarnings("unchecked")
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            // Non-static methods are skipped silently; Forge's bus throws when a class is
            // registered with one.
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            addListener((Class<Event>) method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }

    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) { bus.addListener(type, listener); }
    public <T extends Event> T post(T event) { return bus.post(event); }
}
