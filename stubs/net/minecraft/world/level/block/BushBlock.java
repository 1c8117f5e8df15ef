// Stand-in for Minecraft 1.21.1's BushBlock: only what this mod calls. A bush survives on a
// minecraft:dirt block or on farmland.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BushBlock extends Block {
    public BushBlock(Properties properties) {
        super(properties);
    }

    protected boolean mayPlaceOn(BlockState soil) {
        return soil.is(BlockTags.DIRT) || soil.getBlock() instanceof FarmBlock;
    }

    @Override
    protected boolean canSurvive(BlockState state, Level level, BlockPos pos) {
        // Unlike NeoForge, the soil's canSustainPlant is not asked first; only mayPlaceOn decides.
        return mayPlaceOn(level.getBlockState(pos.below()));
    }
}
