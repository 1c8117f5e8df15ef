/*
 * Leaves block with azalea-leaf properties that entities pass through but get caught in, and that
 * ticks randomly in every state.
 */
package com.braverel.kaleidoscopeorchard.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FruitTreeLeavesBlock extends LeavesBlock {
    public FruitTreeLeavesBlock() {
        super(Properties.ofFullCopy(Blocks.AZALEA_LEAVES));
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Sets the entity's stuck-speed factor to 1.5 on each axis for this tick, which also
        // resets its fall distance while it is inside the leaves.
        entity.makeStuckInBlock(state, new Vec3(1.5, 1.5, 1.5));
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // With no collision shape, entities can move into the block, and only then does
        // entityInside get called.
        return Shapes.empty();
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // The inherited check ticks only decaying leaves, but here every state ticks; the
        // inherited randomTick still removes only leaves whose state marks them as decaying.
        return true;
    }
}
