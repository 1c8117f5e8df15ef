// Stand-in for Kaleidoscope Tavern's ModItems: only what this mod calls, Tavern's three juice buckets.
package com.github.ysbbbbbb.kaleidoscopetavern.init;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class ModItems {
    public static final Supplier<Item> SWEET_BERRIES_BUCKET = Suppliers.memoize(() -> new Item(new Item.Properties()));
    public static final Supplier<Item> GLOW_BERRIES_BUCKET = Suppliers.memoize(() -> new Item(new Item.Properties()));
    public static final Supplier<Item> GRAPE_BUCKET = Suppliers.memoize(() -> new Item(new Item.Properties()));
}
