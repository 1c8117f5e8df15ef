/*
 * Loads the mod on the client side and checks what that load leaves behind: each deferred holder
 * bound to its registry entry, per-namespace entry counts, both config specs, the config screen
 * and the creative tab's layout. Each test gets a fresh loader because JUnit builds a new instance
 * per test method.
 */
package com.braverel.kaleidoscopeorchard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braverel.kaleidoscopeorchard.config.CilentConfig;
import com.braverel.kaleidoscopeorchard.config.ServerConfig;
import com.braverel.kaleidoscopeorchard.event.RenderEvent;
import com.braverel.kaleidoscopeorchard.register.BlockRegister;
import com.braverel.kaleidoscopeorchard.register.EffectsRegister;
import com.braverel.kaleidoscopeorchard.register.FluidRegister;
import com.braverel.kaleidoscopeorchard.register.ItemRegister;
import com.braverel.kaleidoscopeorchard.register.TabRegister;
import com.github.ysbbbbbb.kaleidoscopetavern.init.ModDataComponents;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    private final ModLoader loader = ModLoader.load(Dist.CLIENT);

    @Test
    void clientLoadRegistersEverythingTheModDeclares() throws IllegalAccessException {
        assertEquals(List.of(KaleidoscopeOrchard.class, KaleidoscopeOrchardClient.class), loader.mods.stream().map(Object::getClass).toList());
        assertTrue(loader.subscribers.contains(RenderEvent.class));

        Map<Class<?>, Registry<?>> registries = Map.of(FluidRegister.class, BuiltInRegistries.FLUID, EffectsRegister.class, BuiltInRegistries.MOB_EFFECT,
                BlockRegister.class, BuiltInRegistries.BLOCK, ItemRegister.class, BuiltInRegistries.ITEM, TabRegister.class, BuiltInRegistries.CREATIVE_MODE_TAB);
        for (Map.Entry<Class<?>, Registry<?>> entry : registries.entrySet()) {
            for (Field field : entry.getKey().getFields()) {
                // Only public fields (getFields) that hold a DeferredHolder are checked; the null
                // argument reads them as static fields.
                if (field.get(null) instanceof DeferredHolder<?, ?> holder) {
                    // Any field whose name ends in _TYPE is checked against the fluid type
                    // registry instead of the registry paired with its class.
                    Registry<?> registry = field.getName().endsWith("_TYPE") ? NeoForgeRegistries.FLUID_TYPES : entry.getValue();
                    assertSame(registry.get(holder.getId()), holder.get(), field.getName());
                }
            }
        }
        // Counts ids in the mod's namespace, in this order: 15 fluid types, 30 fluids, 2 effects,
        // 37 blocks, 71 items, 1 tab. The 37 matches BlockRegister: 11 tree blocks, 4 soils, 2
        // crops, 10 cakes, 5 chocolate, coco and melon blocks, and 5 wines.
        assertEquals(List.of(15L, 30L, 2L, 37L, 71L, 1L), List.of(NeoForgeRegistries.FLUID_TYPES, BuiltInRegistries.FLUID, BuiltInRegistries.MOB_EFFECT,
                        BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.CREATIVE_MODE_TAB).stream()
                .map(registry -> registry.keySet().stream().filter(id -> id.getNamespace().equals(KaleidoscopeOrchard.MODID)).count()).toList());

        assertSame(ServerConfig.SPEC, loader.container.getConfigs().get(ModConfig.Type.SERVER));
        assertSame(CilentConfig.SPEC, loader.container.getConfigs().get(ModConfig.Type.CLIENT));
        // Milk fluid must be enabled once the mod has loaded.
        assertTrue(NeoForgeMod.isMilkFluidEnabled());
        IConfigScreenFactory factory = loader.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        // The container must offer a config screen factory, whose screen is a NeoForge
        // ConfigurationScreen even with a null parent.
        assertInstanceOf(ConfigurationScreen.class, factory.createScreen(loader.container, null));
    }

    @Test
    void creativeTabListsTheModsEntriesWithWinesAtBrewLevelSix() {
        CreativeModeTab tab = TabRegister.MAIN_TAB.get();
        assertEquals(Component.translatable("itemGroup.kaleidoscope_orchard"), tab.getDisplayName());
        assertSame(ItemRegister.STRAWBERRY.get(), tab.getIconItem().getItem());
        // The tab must be ordered after the vanilla combat tab.
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.getTabsBefore());

        List<ItemStack> items = tab.getDisplayItems();
        // There are 68 entries; the distinct check at the end makes each item appear exactly once.
        assertEquals(68, items.size());
        assertSame(ItemRegister.FRUIT_TREE_SAPLING.get(), items.get(0).getItem());
        assertSame(ItemRegister.COMPOST_BIN.get(), items.get(8).getItem());
        assertSame(ItemRegister.GRAPE_JAM.get(), items.get(33).getItem());
        assertSame(ItemRegister.HOT_COCO.get(), items.get(59).getItem());
        // subList(60, 65) covers indexes 60 to 64, the five wines in the listed order, each stack
        // carrying brew level 6.
        List<ItemStack> wines = items.subList(60, 65);
        assertEquals(List.of(ItemRegister.STRAWBERRY_WINE.get(), ItemRegister.ORANGE_WINE.get(), ItemRegister.KIWI_WINE.get(), ItemRegister.BLUEBERRY_WINE.get(),
                ItemRegister.GLOW_HONEY_WINE.get()), wines.stream().map(ItemStack::getItem).toList());
        wines.forEach(wine -> assertEquals(6, wine.get(ModDataComponents.BREW_LEVEL.get())));
        // Index 67 is the last of the 68 entries.
        assertSame(ItemRegister.FRUIT_MELON.get(), items.get(67).getItem());
        assertEquals(68, items.stream().map(ItemStack::getItem).distinct().count());
    }
}
