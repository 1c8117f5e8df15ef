package com.braverel.kaleidoscopeorchard;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** What the game does when a player right-clicks, for tests that play a player. */
public final class GameActions {
    private GameActions() {
    }

    /**
     * Aims at the top centre of the block. For pos (0, 64, 0) the hit point is (0.5, 65, 0.5); the
     * face is whatever the caller passes.
     */
    public static BlockHitResult hit(BlockPos pos, Direction face) {
        return new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), face, pos, false);
    }

    /** A right click on the block with the stack in the main hand: the item use, then the empty-hand use where it passes. */
    public static ItemInteractionResult use(Level level, BlockPos pos, Player player, ItemStack stack) {
        // The stack is also put in the player's hand, so code that reads the held item sees the
        // same object.
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        BlockState state = level.getBlockState(pos);
        ItemInteractionResult result = state.useItemOn(stack, level, player, InteractionHand.MAIN_HAND, hit(pos, Direction.UP));
        // Only PASS_TO_DEFAULT_BLOCK_INTERACTION leads on to the empty-hand use. The result
        // returned is still the item use's, not the fallback's.
        if (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) {
            state.useWithoutItem(level, player, hit(pos, Direction.UP));
        }
        return result;
    }

    /** Places the block item at pos by clicking the top of the block below it. */
    public static InteractionResult place(Level level, Player player, ItemStack stack, BlockPos pos) {
        // The click lands on the top face of the block below, so the new block is placed at pos
        // itself.
        BlockPlaceContext context = new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, stack, hit(pos.below(), Direction.UP));
        // Only a BlockItem can be placed; any other item fails this cast.
        return ((BlockItem) stack.getItem()).place(context);
    }
}
