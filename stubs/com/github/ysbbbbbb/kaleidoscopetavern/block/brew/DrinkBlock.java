// Stand-in for Kaleidoscope Tavern's DrinkBlock: only what this mod calls. The block that holds
// Tavern's drink block entity.
package com.github.ysbbbbbb.kaleidoscopetavern.block.brew;

import net.minecraft.world.level.block.Block;

public class DrinkBlock extends Block {
    public DrinkBlock() {
        super(Properties.of());
    }
}
