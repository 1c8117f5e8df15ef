/*
 * Barrel-like block with two jobs. On a self-renewing scheduled tick it keeps all farmland in a
 * 17x17 area one layer below it at full moisture. Used with a bush block item, it plants that item
 * on every empty spot in a 17x17 area on its own layer until the stack runs out. The watering
 * cycle starts at placement and then schedules itself again every 50 ticks.
 */
package com.braverel.kaleidoscopeorchard.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class SprinklerBlock extends Block {
    public SprinklerBlock() {
        super(Properties.ofFullCopy(Blocks.BARREL));
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Only a block item whose block is a BushBlock is handled. Any other item falls through to
        // the default block interaction.
        if (stack.getItem() instanceof BlockItem blockItem && blockItem.getBlock() instanceof BushBlock) {
            // Both sides report success for a seed; planting happens only on the server.
            if (!level.isClientSide) tryPlantSeed(level, pos, stack, blockItem, player, hand);

            return ItemInteractionResult.SUCCESS;
        }

        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected void tryPlantSeed(Level level, BlockPos pos, ItemStack stack, BlockItem blockItem, Player player, InteractionHand hand) {
        // Offsets of ±8 on x and z give 17 * 17 = 289 positions, all on the sprinkler's layer.
        BlockPos pos1 = pos.offset(8, 0, 8);
        BlockPos pos2 = pos.offset(-8, 0, -8);

        for (BlockPos targetPos : BlockPos.betweenClosed(pos1, pos2)) {
            BlockState state = level.getBlockState(targetPos);
            // Only air spots are tried. place still runs the item's own placement and survival
            // checks and uses up the stack as usual.
            if (state.isEmpty()) {

                BlockPos below = targetPos.below();
                // Fakes a click on the top face of the block below, so placement resolves to
                // targetPos itself.
                BlockHitResult fakeHit = new BlockHitResult(new Vec3(below.getX() + 0.5, below.getY() + 1, below.getZ() + 0.5), Direction.UP, below, false);
                BlockPlaceContext context = new BlockPlaceContext(level, player, hand, stack, fakeHit);

                blockItem.place(context);
            }
            // Checked after each position, so planting stops as soon as the stack is used up.
            if (stack.getCount() <= 0) break;
        }
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // A delay of 0 runs the first tick right away, which starts the watering cycle.
        level.scheduleTick(pos, this, 0);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos pos1 = pos.offset(8, -1, 8);
        BlockPos pos2 = pos.offset(-8, -1, -8);
        for (BlockPos targetPos : BlockPos.betweenClosed(pos1, pos2)) {
            BlockState targetState = level.getBlockState(targetPos);
            if (targetState.getBlock() instanceof FarmBlock)
                level.setBlock(targetPos, targetState.setValue(FarmBlock.MOISTURE, 7), Block.UPDATE_ALL);
        }
        // 20 * 5 / 2 = 50 ticks, or 2.5 seconds at 20 ticks per second. Each tick schedules the
        // next, so the cycle keeps going.
        level.scheduleTick(pos, this, 20 * 5 / 2);
    }
}
