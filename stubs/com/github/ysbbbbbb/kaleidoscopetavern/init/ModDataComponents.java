// Stand-in for Kaleidoscope Tavern's ModDataComponents: only what this mod calls.
package com.github.ysbbbbbb.kaleidoscopetavern.init;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;

public class ModDataComponents {
    public static final Supplier<DataComponentType<Integer>> BREW_LEVEL = Suppliers.ofInstance(new DataComponentType<>());
}
