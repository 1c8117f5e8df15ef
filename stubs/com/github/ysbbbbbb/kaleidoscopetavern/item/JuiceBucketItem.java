// Stand-in for Kaleidoscope Tavern's JuiceBucketItem: only what this mod calls. A bucket of the given juice.
package com.github.ysbbbbbb.kaleidoscopetavern.item;

import java.util.function.Supplier;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.level.material.Fluid;

public class JuiceBucketItem extends BucketItem {
    public JuiceBucketItem(Supplier<? extends Fluid> fluid) {
        super(fluid.get(), new Properties());
    }
}
