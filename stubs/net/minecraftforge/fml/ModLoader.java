// Stand-in for FML's loading: finds the mod beside META-INF/mods.toml, wires its subscribers, builds it and fires its events.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static void load(Dist dist) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        // Only the first modId in mods.toml is read, by regex; Forge parses the TOML, which can
        // declare several mods.
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
        modIdLine.find();
        String modId = modIdLine.group(1);
        Path root = Path.of(toml.toURI()).getParent().getParent();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Class<?> modClass = null;
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) modClass = type;
                if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        modClass.getConstructor().newInstance();
        // Only these three registries get a RegisterEvent, in this order; Forge fires one for
        // every registry.
        for (var registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS)) modBus.post(new RegisterEvent(registry));
        if (dist == Dist.CLIENT) modBus.post(new RegisterClientReloadListenersEvent());
    }
}
