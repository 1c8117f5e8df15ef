/*
 * Entry point of the mod. NeoForge builds this annotated class with the mod event bus, and its
 * constructor hooks the server and client config specs and each deferred register shown here onto
 * that bus. The static helpers give the rest of the mod one way to build namespaced resource ids
 * and gray translated tooltip lines.
 */
package com.braverel.kaleidoscopeorchard;

import com.braverel.kaleidoscopeorchard.config.CilentConfig;
import com.braverel.kaleidoscopeorchard.config.ServerConfig;
import com.braverel.kaleidoscopeorchard.register.BlockRegister;
import com.braverel.kaleidoscopeorchard.register.EffectsRegister;
import com.braverel.kaleidoscopeorchard.register.FluidRegister;
import com.braverel.kaleidoscopeorchard.register.ItemRegister;
import com.braverel.kaleidoscopeorchard.register.TabRegister;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForgeMod;

@Mod(KaleidoscopeOrchard.MODID)
public class KaleidoscopeOrchard {
    public static final String MODID = "kaleidoscope_orchard";

    /**
     * Uses the mod id as the namespace, so "compost_bin" becomes kaleidoscope_orchard:compost_bin.
     */
    public static ResourceLocation path(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    /**
     * Drops the first five characters of the description id and puts "tooltip" in front. For
     * example, "block.kaleidoscope_orchard.compost_bin" keeps ".kaleidoscope_orchard.compost_bin",
     * which gives the key "tooltip.kaleidoscope_orchard.compost_bin". An id shorter than five
     * characters throws.
     */
    public static void addTooltip(List<Component> components, String descriptionId) {
        components.add(Component.translatable("tooltip" + descriptionId.substring(5)).withStyle(ChatFormatting.GRAY));
    }

    /**
     * Builds the same key as the method above, then adds "." and the suffix, so one description id
     * can map to several tooltip keys.
     */
    public static void addTooltip(List<Component> components, String descriptionId, String suffix) {
        components.add(Component.translatable("tooltip" + descriptionId.substring(5) + "." + suffix).withStyle(ChatFormatting.GRAY));
    }

    public KaleidoscopeOrchard(IEventBus Bus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.SERVER, ServerConfig.SPEC);
        modContainer.registerConfig(ModConfig.Type.CLIENT, CilentConfig.SPEC);

        FluidRegister.FLUID_TYPES.register(Bus);
        FluidRegister.FLUIDS.register(Bus);
        // Turns on NeoForge's built-in milk fluid, which stays off unless a mod asks for it.
        NeoForgeMod.enableMilkFluid();

        EffectsRegister.MOB_EFFECTS.register(Bus);
        BlockRegister.BLOCKS.register(Bus);
        BlockRegister.BLOCK_ENTITIES.register(Bus);
        ItemRegister.ITEMS.register(Bus);

        TabRegister.CREATIVE_MODE_TABS.register(Bus);

    }

}
