/*
 * Fruit-bearing leaves that ripen through AGE 0 to 7 and then drop fruit. On each random tick the
 * leaves search the connected leaves and logs for a log standing on a root block. That root's
 * NUTRITION sets both the growth chance and a bonus to the drop count. A random tick at full age,
 * or a click at full age, harvests the fruit and resets AGE to 0; leaves with no root in reach get
 * nutrition 0 and never ripen.
 */
package com.braverel.kaleidoscopeorchard.block;

import com.braverel.kaleidoscopeorchard.config.ServerConfig;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class FruitLeavesBlock extends FruitTreeLeavesBlock {
    /**
     * The fruit item is fetched with get() only at harvest time.
     */
    private final Supplier<Item> fruit;
    public FruitLeavesBlock(Supplier<Item> fruit) {
        this.fruit = fruit;
        // Leaves start unripe; the rest of the default state comes from the parent class.
        registerDefaultState(defaultBlockState().setValue(AGE, 0));
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.randomTick(state,level,pos,random);
        // The parent may have decayed the leaves away; then there is nothing left to ripen.
        if (!level.getBlockState(pos).is(this)) return;
        int nut = foundNutrition(level,pos);
        // The growth chance is ten percent per nutrition point: nutrition 4 gives 0.4, and
        // nutrition 10 or more makes every random tick succeed.
        float chance = 0.1F * nut;
        if (random.nextFloat() < chance){
            int age = state.getValue(AGE);
            // Below full age the fruit ripens one step. At full age the random tick harvests the
            // fruit, so ripe fruit drops on its own.
            if (age < maxAge)
                level.setBlock(pos,state.setValue(AGE, age + 1), Block.UPDATE_ALL);
            else
                harvest(level,pos,state,nut);
        }
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // The parent's result is not used. Ripe fruit is picked whatever item is held; otherwise
        // the click passes on to the default interaction.
        super.useItemOn(stack, state, level, pos, player, hand, hitResult);
        int age = state.getValue(AGE);
        if (age == maxAge) {
            int nut = foundNutrition(level,pos);
            harvest(level,pos,state,nut);
            return ItemInteractionResult.SUCCESS;
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    private void harvest(Level level, BlockPos pos, BlockState state, int nutritionValue){
        // Nutrition above 6 raises the upper bound of the drop count: nutrition 8 gives 1 to 4
        // fruits, and nutrition 6 or less gives 1 to 2.
        int addValue = Math.max(nutritionValue - 6, 0);
        int dropCount = level.random.nextIntBetweenInclusive(minDrop, maxDrop + addValue);
        if (dropCount > 0)
            popResource(level, pos, new ItemStack(fruit.get(), dropCount));
        // Picking always resets the leaves to AGE 0.
        level.setBlock(pos, state.setValue(AGE, 0), Block.UPDATE_ALL);
        // The pitch varies between 0.8 and 1.2.
        level.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS, 1.0F, 0.8F + level.random.nextFloat() * 0.4F);

    }

    /**
     * Depth-first search from pos over connected fruit tree leaves and logs. It returns the
     * NUTRITION of the first root block found directly under a visited log. It returns 0 when no
     * root is found within the configured Chebyshev range or before the block budget runs out.
     */
    private int foundNutrition(Level level, BlockPos pos){
        Set<BlockPos> visited = new HashSet<>();
        Deque<BlockPos> stack = new ArrayDeque<>();

        int maxChebyshevDist = ServerConfig.FRUIT_TREE_LEAVES_FIND_ROOT_RANGE.getAsInt();
        int maxBlocks = ServerConfig.FRUIT_TREE_LEAVES_FIND_ROOT_BLOCK_QUANTITY.getAsInt();
        int visitedCount = 0;

        stack.push(pos);
        visited.add(pos);
        // The starting block counts toward the budget.
        visitedCount++;
        // 循环直到找到根、或者搜索完了，或者访问方块超限
        while (!stack.isEmpty() && visitedCount <= maxBlocks){
            BlockPos current = stack.pop();
            BlockState state = level.getBlockState(current);
            // 如果自己是木头，就检查一下正下方有没有提供养分的根
            if (state.getBlock() instanceof FruitTreeLogBlock) {
                BlockPos below = current.below();
                BlockState belowState = level.getBlockState(below);
                if (belowState.getBlock() instanceof FruitTreeRootBlock) {
                    return belowState.getValue(FruitTreeRootBlock.NUTRITION);
                }
            }

            // 计算当前方块与起始方块的切比雪夫距离，判断是否超出范围
            int dx = Math.abs(current.getX() - pos.getX());
            int dy = Math.abs(current.getY() - pos.getY());
            int dz = Math.abs(current.getZ() - pos.getZ());
            int chebDist = Math.max(dx, Math.max(dy, dz));

            // A block at the range limit is still checked for a root but not expanded. With range
            // 4, a log four blocks away can still return its root.
            if (chebDist >= maxChebyshevDist) continue;

            // 往六个方向都找找看
            Direction[] priorityDirs = {
                    Direction.UP, Direction.EAST, Direction.WEST, Direction.SOUTH, Direction.NORTH, Direction.DOWN};
            // Neighbours are pushed in this order onto a stack, so DOWN is popped first and the
            // search follows the trunk toward the root before going up.
            for (Direction dir : priorityDirs){
                BlockPos neighbor = current.relative(dir);
                if (visited.contains(neighbor)) continue;
                BlockState neighborState = level.getBlockState(neighbor);

                // Only fruit tree leaves and logs extend the search.
                if (neighborState.getBlock() instanceof FruitTreeLeavesBlock || neighborState.getBlock() instanceof FruitTreeLogBlock){
                    visited.add(neighbor);
                    visitedCount++;
                    // Once the budget is exceeded, this neighbour is left off the stack and the
                    // while condition ends the search with 0.
                    if (visitedCount > maxBlocks)
                        break;
                    stack.push(neighbor);
                }
            }
        }

        return 0;
    }

    /**
     * Matches the 0 to 7 range of AGE_7.
     */
    private static final int maxAge = 7;
    public final static IntegerProperty AGE = BlockStateProperties.AGE_7;

    /**
     * The base drop range, before the nutrition bonus.
     */
    private final int minDrop = 1;
    private final int maxDrop = 2;

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // AGE is added on top of the parent's properties.
        builder.add(AGE);
    }

    /**
     * Random ticks are on in every state, so ripening never stops.
     */
    protected boolean isRandomlyTicking(BlockState state) {
        return true;
    }
}
