// Stand-in for Kaleidoscope Cookery's SoupBaseManager: only what this mod calls. It records the
// soup bases the pot can look up by id.
package com.github.ysbbbbbb.kaleidoscopecookery.crafting.soupbase;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class SoupBaseManager {
    private static final Map<ResourceLocation, FluidSoupBase> SOUP_BASES = new LinkedHashMap<>();

    public static void registerFluidSoupBase(ResourceLocation id, Item bucket, int color) {
        SOUP_BASES.put(id, new FluidSoupBase(id, bucket, color));
    }

    public static FluidSoupBase getSoupBase(ResourceLocation id) {
        return SOUP_BASES.get(id);
    }

    public record FluidSoupBase(ResourceLocation id, Item bucket, int color) {
    }
}
