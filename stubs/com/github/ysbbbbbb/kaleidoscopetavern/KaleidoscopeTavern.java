// Stand-in for Kaleidoscope Tavern's main class: only what this mod calls.
package com.github.ysbbbbbb.kaleidoscopetavern;

import net.minecraft.resources.ResourceLocation;

public class KaleidoscopeTavern {
    public static final String MOD_ID = "kaleidoscope_tavern";

    public static ResourceLocation modLoc(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
