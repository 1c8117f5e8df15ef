// Stand-in for Minecraft 1.21.1's SugarCaneBlock: only what this mod calls. It stands on sugar
// cane, on a soil that says it sustains it, or on dirt beside water.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.TriState;

public class SugarCaneBlock extends Block {
    public SugarCaneBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean canSurvive(BlockState state, Level level, BlockPos pos) {
        BlockPos below = pos.below();
        BlockState soil = level.getBlockState(below);
        if (soil.is(this)) {
            return true;
        }
        TriState decision = soil.canSustainPlant(level, below, Direction.UP, state);
        if (decision != TriState.DEFAULT) {
            return decision == TriState.TRUE;
        }
        for (Direction side : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            // The game also counts sand soil, frosted ice and waterlogged neighbours.
            if (soil.is(BlockTags.DIRT) && level.getBlockState(below.relative(side)).is(Blocks.WATER)) {
                return true;
            }
        }
        return false;
    }
}
