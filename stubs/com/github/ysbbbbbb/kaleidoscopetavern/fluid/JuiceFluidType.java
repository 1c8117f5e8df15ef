// Stand-in for Kaleidoscope Tavern's JuiceFluidType: only what this mod calls.
package com.github.ysbbbbbb.kaleidoscopetavern.fluid;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.FluidType;

public class JuiceFluidType extends FluidType {
    public JuiceFluidType(ResourceLocation id, int lightLevel) {
    }
}
