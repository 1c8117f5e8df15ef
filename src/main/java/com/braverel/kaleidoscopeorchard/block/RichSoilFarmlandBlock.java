package com.braverel.kaleidoscopeorchard.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Farmland tilled from rich soil: crops and stems stand only on farmland, so this is where rich
 * soil's growth reaches them.
 */
public class RichSoilFarmlandBlock extends FarmBlock {
    public RichSoilFarmlandBlock() {
        super(Properties.ofFullCopy(Blocks.FARMLAND));
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Vanilla farmland's tick runs first and may already have dried this block back to dirt
        // before tryGrowPlant runs.
        super.randomTick(state, level, pos, random);
        RichSoilBlock.tryGrowPlant(level, pos, random);
    }
}
