/*
 * Soil under a fruit tree that holds a nutrition level from 0 to 10 and moves it by one on each
 * random tick. Each tick covers an 18-block box made of the root's own 3x3 layer and the layer
 * below it. Six rich-soil blocks in that box give fertility without using any up. Otherwise the
 * tick uses up at most one water source and one soil block. With both water and fertility the
 * level climbs toward 10, with neither it falls toward 0, and with one it moves toward 4.
 */
package com.braverel.kaleidoscopeorchard.block;

import com.braverel.kaleidoscopeorchard.init.OrchardTag;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.RootedDirtBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class FruitTreeRootBlock extends RootedDirtBlock {
    private static final int maxNutrition = 10;
    /**
     * Integer arithmetic gives 10 * 2 / 5 = 4: the level a root settles at when it gets only water
     * or only fertility.
     */
    private static final int normalNutrition = maxNutrition * 2 / 5;

    public FruitTreeRootBlock() {
        super(Properties.ofFullCopy(Blocks.ROOTED_DIRT));
        // NUTRITION is static and set during class initialisation, so it is ready here even though
        // it is declared below.
        this.registerDefaultState(this.stateDefinition.any().setValue(NUTRITION, 2));
    }

    /**
     * setValue throws outside 0..10, so every change in randomTick is clamped or bounded to stay
     * inside this range.
     */
    public static final IntegerProperty NUTRITION = IntegerProperty.create("nutrition", 0, maxNutrition);

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.isClientSide) return;

        // The corners span x and z from -1 to 1 and y from -1 to 0, which is 3 * 2 * 3 = 18
        // positions, including the root itself.
        BlockPos pos1 = pos.offset(1, 0, 1);
        BlockPos pos2 = pos.offset(-1, -1, -1);
        boolean water=false;
        boolean fertility=false;
        int richSoil = 0;
        // enough rich soil around counts as fertile without consuming any of it
        for (BlockPos targetPos : BlockPos.betweenClosed(pos1, pos2)) {
            BlockState targetState = level.getBlockState(targetPos);
            if (targetState.is(OrchardTag.Blocks.RICH_SOIL))
                richSoil++;
            // The check runs after each increment, so counting stops on the sixth rich-soil block
            // found.
            if (richSoil == 6) {
                fertility = true;
                break;
            }
        }
        // Each position is tried for water and then for fertility. Once a kind is found it is not
        // asked for again, so a tick uses at most one of each. Fertility already granted by rich
        // soil means only water is consumed.
        for (BlockPos targetPos : BlockPos.betweenClosed(pos1, pos2)) {
            if (!water) water = absorbWater(level, targetPos);
            if (!fertility) fertility = absorbFertility(level, targetPos);
            if (water && fertility) break;
        }

        int nut = state.getValue(NUTRITION);
        if (water && fertility) {
            // Example: at 10 with both resources, min keeps the level at 10.
            level.setBlock(pos, state.setValue(NUTRITION, Math.min(nut + 1, maxNutrition)), Block.UPDATE_ALL);
            return;
        }
        if (!water && !fertility) {
            // Example: at 0 with neither resource, max keeps the level at 0.
            level.setBlock(pos, state.setValue(NUTRITION, Math.max(nut - 1, 0)), Block.UPDATE_ALL);
            return;
        }
        // Example with one resource: 7 drops to 6, 2 rises to 3, and 4 gives min(5, 4) = 4, so it
        // stays put.
        if (nut > normalNutrition)
            level.setBlock(pos, state.setValue(NUTRITION, nut - 1), Block.UPDATE_ALL);
        else
            level.setBlock(pos, state.setValue(NUTRITION, Math.min(nut + 1, normalNutrition)), Block.UPDATE_ALL);
    }

    /**
     * Uses up one unit of water at the position. Any water block state, flowing included, becomes
     * air, a waterlogged block is dried, and any other liquid container without a waterlogged
     * property is broken with drops.
     */
    private Boolean absorbWater(Level level, BlockPos targetPos) {
        BlockState state = level.getBlockState(targetPos);
        if (state.is(Blocks.WATER)) {
            level.setBlock(targetPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            return true;
        } else if (state.hasProperty(BlockStateProperties.WATERLOGGED) && state.getValue(BlockStateProperties.WATERLOGGED)) {
            level.setBlock(targetPos, state.setValue(BlockStateProperties.WATERLOGGED, false), Block.UPDATE_ALL);
            return true;
        } else if (state.getBlock() instanceof LiquidBlockContainer && !state.hasProperty(BlockStateProperties.WATERLOGGED)) {
            level.destroyBlock(targetPos, true);
            // destroyBlock leaves the block's fluid in place, which here can be water; setting air
            // afterwards clears it.
            level.setBlock(targetPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            return true;
        }
        return false;
    }

    /**
     * Each soil tier drops one step: rich soil becomes podzol, nutrient soil becomes dirt, common
     * soil becomes coarse dirt. The tags are checked in that order, so a block in several tags
     * takes the first match.
     */
    private Boolean absorbFertility(Level level, BlockPos targetPos) {
        BlockState state = level.getBlockState(targetPos);
        if (state.is(OrchardTag.Blocks.RICH_SOIL)) {
            level.setBlock(targetPos, Blocks.PODZOL.defaultBlockState(), Block.UPDATE_ALL);
            return true;
        } else if (state.is(OrchardTag.Blocks.NUTRIENT_SOIL)) {
            level.setBlock(targetPos, Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
            return true;
        } else if (state.is(OrchardTag.Blocks.COMMON_SOIL)) {
            level.setBlock(targetPos, Blocks.COARSE_DIRT.defaultBlockState(), Block.UPDATE_ALL);
            return true;
        }
        return false;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(NUTRITION);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // Ticks even at 0 or 10, because a tick can still consume water or soil and move the
        // level.
        return true;
    }
}
