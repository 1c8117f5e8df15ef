// Stand-in for NeoForge 21.1's mod loading (FML): it does the game's part of starting this mod,
// once per JVM, and nothing more.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterItemDecorationsEvent;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static ModLoader loaded;

    public final Dist dist;
    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container;
    public final List<Object> mods = new ArrayList<>();
    public final List<Class<?>> subscribers = new ArrayList<>();
    public final RegisterCapabilitiesEvent capabilities = new RegisterCapabilitiesEvent();
    /** Only on the client. */
    public final RegisterItemDecorationsEvent decorations;

    private ModLoader(Dist dist) {
        this.dist = dist;
        // Only the first [[mods]] id becomes the container, and scan keeps only classes that name
        // it, whereas FML loads every mod the file lists.
        this.container = new ModContainer(modIds().get(0));
        this.decorations = dist == Dist.CLIENT ? new RegisterItemDecorationsEvent() : null;
    }

    public static synchronized ModLoader load(Dist dist) {
        if (loaded == null) {
            ModLoader loader = new ModLoader(dist);
            loader.start();
            loaded = loader;
        }
        return loaded;
    }

    /** The ids of the [[mods]] entries of META-INF/neoforge.mods.toml. */
    public static List<String> modIds() {
        List<String> ids = new ArrayList<>();
        try (InputStream in = ModLoader.class.getClassLoader().getResourceAsStream(MODS_TOML)) {
            boolean inMods = false;
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                line = line.trim();
                if (line.startsWith("[")) {
                    // Lines are read one by one rather than parsed as TOML, so a modId counts only
                    // when written on one line; its value is the text between that line's first
                    // and last double quote.
                    inMods = line.equals("[[mods]]");
                } else if (inMods && line.startsWith("modId")) {
                    ids.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ids;
    }

    private void start() {
        try {
            List<Class<?>> modClasses = scan();
            for (Class<?> modClass : modClasses) {
                // The first public constructor is taken, whereas FML requires a mod class to have
                // exactly one.
                Constructor<?> constructor = modClass.getConstructors()[0];
                Object[] arguments = Stream.of(constructor.getParameterTypes())
                        .map(type -> type == IEventBus.class ? modBus : type == ModContainer.class ? container : type == Dist.class ? dist : null)
                        .toArray();
                mods.add(constructor.newInstance(arguments));
            }
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Loading " + container.getModId() + " failed", e);
        }
        subscribers.forEach(modBus::register);
        // Only these seven registries get a RegisterEvent, one each, whereas the game posts one
        // for every registry.
        for (Registry<?> registry : registries()) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(capabilities);
        modBus.post(new FMLCommonSetupEvent()).getWork().forEach(Runnable::run);
        if (decorations != null) {
            modBus.post(decorations);
        }
    }

    /** The registries in the order the game fills them. */
    private static List<Registry<?>> registries() {
        return List.of(NeoForgeRegistries.FLUID_TYPES, BuiltInRegistries.FLUID, BuiltInRegistries.MOB_EFFECT,
                BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB);
    }

    /** The @Mod classes of this mod for this side, in the classpath root that holds its mods.toml; the mod bus subscribers go to subscribers. */
    private List<Class<?>> scan() throws IOException, ClassNotFoundException, URISyntaxException {
        URL toml = ModLoader.class.getClassLoader().getResource(MODS_TOML);
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> modClasses = new ArrayList<>();
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : classFiles) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
            Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(container.getModId()) && List.of(mod.dist()).contains(dist)) {
                modClasses.add(type);
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(container.getModId()) && List.of(subscriber.value()).contains(dist)
                    && subscriber.bus() == EventBusSubscriber.Bus.MOD) {
                subscribers.add(type);
            }
        }
        return modClasses;
    }

    /** Loads the mod as the client, or as a dedicated server with the argument "server", and prints what it registered. */
    public static void main(String[] args) {
        ModLoader loader = load(args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        String modId = loader.container.getModId();
        System.out.println(modId + " loaded on " + loader.dist);
        System.out.println("  constructed: " + names(loader.mods.stream().map(Object::getClass).toList()));
        System.out.println("  mod bus subscribers: " + names(loader.subscribers));
        for (Registry<?> registry : registries()) {
            List<String> entries = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(id -> id.getPath()).toList();
            System.out.println("  " + registry.key().location() + ": " + entries.size() + " " + entries);
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            System.out.println("  creative tab \"" + tab.getDisplayName().getString() + "\": " + tab.getDisplayItems().size() + " entries");
        }
        loader.container.getConfigs().forEach((type, spec) -> System.out.println("  " + type + " config: "
                + spec.getValues().stream().map(value -> value.getPath() + "=" + value.get()).collect(Collectors.joining(", "))));
        System.out.println("  milk fluid enabled: " + NeoForgeMod.isMilkFluidEnabled());
        loader.capabilities.getRegisteredItems().forEach((capability, count) -> System.out.println("  capability " + capability.name() + ": " + count + " items"));
        if (loader.decorations != null) {
            System.out.println("  decorated items: " + loader.decorations.getDecorators().keySet().stream().map(BuiltInRegistries.ITEM::getKey).toList());
        }
        System.out.println("  extension points: " + names(loader.container.getExtensionPoints().keySet()));
    }

    private static String names(Collection<? extends Class<?>> classes) {
        return classes.stream().map(Class::getSimpleName).collect(Collectors.joining(", "));
    }
}
