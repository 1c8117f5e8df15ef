/*
 * Log with oak-log properties that an axe strips into the block given at construction, keeping the
 * log's axis.
 */
package com.braverel.kaleidoscopeorchard.block;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

import org.jetbrains.annotations.Nullable;

public class FruitTreeLogBlock extends RotatedPillarBlock {
    /**
     * Stripped form of this log. Its default state must have the AXIS property, or setting the
     * axis during stripping throws.
     */
    Block block;

    public FruitTreeLogBlock(Block block) {
        super(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG));
        this.block = block;
    }

    @Override
    public @Nullable BlockState getToolModifiedState(BlockState state, UseOnContext context, ItemAbility itemAbility, boolean simulate) {
        // Only axe stripping yields a state, and simulate is ignored, so previews and real strips
        // get the same result. Null for any other ability leaves the block unchanged.
        if (itemAbility.equals(ItemAbilities.AXE_STRIP)) return this.block.defaultBlockState().setValue(AXIS, state.getValue(AXIS));
        return null;
    }

}
