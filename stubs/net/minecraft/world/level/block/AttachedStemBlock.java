// Stand-in for Minecraft 1.21.1's AttachedStemBlock: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Stands on dirt or farmland here, but Minecraft's attached stem needs farmland.
 */
public class AttachedStemBlock extends BushBlock {
    public AttachedStemBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(HorizontalDirectionalBlock.FACING);
    }
}
