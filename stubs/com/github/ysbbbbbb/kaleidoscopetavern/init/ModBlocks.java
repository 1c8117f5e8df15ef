// Stand-in for Kaleidoscope Tavern's ModBlocks: only what this mod calls. Tavern's own drink block
// and the drink block entity type, valid for it.
package com.github.ysbbbbbb.kaleidoscopetavern.init;

import com.github.ysbbbbbb.kaleidoscopetavern.block.brew.DrinkBlock;
import com.google.common.base.Suppliers;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ModBlocks {
    public static final Supplier<Block> DRINK = Suppliers.memoize(DrinkBlock::new);
    public static final Supplier<BlockEntityType<?>> DRINK_BE = Suppliers.memoize(() -> new BlockEntityType<>(Set.of(DRINK.get())));
}
