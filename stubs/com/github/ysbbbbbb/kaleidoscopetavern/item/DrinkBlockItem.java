// Stand-in for Kaleidoscope Tavern's DrinkBlockItem: only what this mod calls. The item that places a drink block.
package com.github.ysbbbbbb.kaleidoscopetavern.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class DrinkBlockItem extends BlockItem {
    public DrinkBlockItem(Block block) {
        super(block, new Properties());
    }
}
