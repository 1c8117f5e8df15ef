/*
 * Builds small fruit trees by hand in a test level and checks leaf ripening, the root search from
 * leaves, how a root's nutrition changes with water and fertile soil below, and the log, leaves
 * and fire settings. Leaves grow only while a fruit tree root is found within the configured range
 * and block count, and the root moves its nutrition within 0 to 10 by what lies around it.
 */
package com.braverel.kaleidoscopeorchard.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braverel.kaleidoscopeorchard.GameActions;
import com.braverel.kaleidoscopeorchard.config.ServerConfig;
import com.braverel.kaleidoscopeorchard.register.BlockRegister;
import com.braverel.kaleidoscopeorchard.register.ItemRegister;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.ItemAbilities;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FruitTreeTest {
    private final ServerLevel level = new ServerLevel(6);
    private final Player player = new Player(level);
    private final BlockPos root = new BlockPos(0, 63, 0);

    /**
     * A range of 20 and a budget of 100 blocks are wide enough for every tree the tests build,
     * unless a test narrows them.
     */
    @BeforeEach
    void load() {
        ModLoader.load(Dist.CLIENT);
        ServerConfig.FRUIT_TREE_LEAVES_FIND_ROOT_RANGE.set(20);
        ServerConfig.FRUIT_TREE_LEAVES_FIND_ROOT_BLOCK_QUANTITY.set(100);
    }

    /** A root of the given nutrition with a log on it and a row of leaves reaching out east; returns the last leaf. */
    private BlockPos tree(int nutrition, int leaves, Block leafBlock) {
        // The tree is a row: the root at y 63, a log above it, and leaves from x 1 to x leaves at
        // y 64. Calling again overwrites the same row and may extend it.
        level.setBlockAndUpdate(root, BlockRegister.FRUIT_TREE_ROOT_BLOCK.get().defaultBlockState().setValue(FruitTreeRootBlock.NUTRITION, nutrition));
        level.setBlockAndUpdate(root.above(), BlockRegister.FRUIT_TREE_LOG_BLOCK.get().defaultBlockState());
        for (int x = 1; x <= leaves; x++) {
            level.setBlockAndUpdate(root.offset(x, 1, 0), leafBlock.defaultBlockState());
        }
        return root.offset(leaves, 1, 0);
    }

    /**
     * One random tick, then the leaf's AGE; 0 after a tick means either no growth or a harvest.
     */
    private int randomTickAge(BlockPos leaf) {
        level.getBlockState(leaf).randomTick(level, leaf, level.random);
        return level.getBlockState(leaf).getValue(FruitLeavesBlock.AGE);
    }

    @Test
    void wellFedTreeRipensAndDropsItsFruit() {
        BlockPos leaf = tree(10, 2, BlockRegister.ORANGE_LEAVES_BLOCK.get());
        // With nutrition 10, each tick ripens the leaf by one age up to 7; the eighth tick
        // harvests, dropping oranges and resetting AGE to 0.
        for (int age = 1; age <= 7; age++) {
            assertEquals(age, randomTickAge(leaf));
        }
        assertEquals(0, randomTickAge(leaf), "a ripe leaf's next growth is a harvest");
        assertSame(ItemRegister.ORANGE.get(), level.drops.get(0).getItem());
        int count = level.drops.get(0).getCount();
        assertTrue(count >= 1 && count <= 6, "1..2 plus nutrition - 6: " + count);

        Map<Block, Item> fruits = Map.of(BlockRegister.APPLE_LEAVES_BLOCK.get(), Items.APPLE, BlockRegister.ORANGE_LEAVES_BLOCK.get(), ItemRegister.ORANGE.get(),
                BlockRegister.KIWI_LEAVES_BLOCK.get(), ItemRegister.KIWI.get(), BlockRegister.LEMON_LEAVES_BLOCK.get(), ItemRegister.LEMON.get());
        // Each fruit leaf is checked by hand: at age 6 a click passes and drops nothing, while at
        // age 7 it succeeds, drops that fruit and resets AGE. Drops are cleared each round because
        // Map.of has no set order.
        fruits.forEach((block, fruit) -> {
            level.drops.clear();
            level.setBlockAndUpdate(leaf, block.defaultBlockState().setValue(FruitLeavesBlock.AGE, 6));
            assertEquals(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION, GameActions.use(level, leaf, player, ItemStack.EMPTY));
            assertTrue(level.drops.isEmpty());
            level.setBlockAndUpdate(leaf, block.defaultBlockState().setValue(FruitLeavesBlock.AGE, 7));
            assertEquals(ItemInteractionResult.SUCCESS, GameActions.use(level, leaf, player, ItemStack.EMPTY));
            assertSame(fruit, level.drops.get(0).getItem());
            assertTrue(level.drops.get(0).getCount() <= 6);
            assertEquals(0, level.getBlockState(leaf).getValue(FruitLeavesBlock.AGE));
        });
    }

    @Test
    void leavesFindTheRootOnlyWithinRangeAndBlockQuantity() {
        // A range of 5 reaches a leaf 5 blocks east of the root but not one 6 blocks east. With
        // the range widened to 64, a budget of 10 blocks finds the root from 9 leaves out but not
        // from 10.
        ServerConfig.FRUIT_TREE_LEAVES_FIND_ROOT_RANGE.set(5);
        ServerConfig.FRUIT_TREE_LEAVES_FIND_ROOT_BLOCK_QUANTITY.set(512);
        assertEquals(1, randomTickAge(tree(10, 5, BlockRegister.KIWI_LEAVES_BLOCK.get())));
        assertEquals(0, randomTickAge(tree(10, 6, BlockRegister.KIWI_LEAVES_BLOCK.get())));

        ServerConfig.FRUIT_TREE_LEAVES_FIND_ROOT_RANGE.set(64);
        ServerConfig.FRUIT_TREE_LEAVES_FIND_ROOT_BLOCK_QUANTITY.set(10);
        assertEquals(1, randomTickAge(tree(10, 9, BlockRegister.KIWI_LEAVES_BLOCK.get())));
        assertEquals(0, randomTickAge(tree(10, 10, BlockRegister.KIWI_LEAVES_BLOCK.get())));

        // With the root replaced by dirt, the leaf at x 9 does not grow.
        level.setBlockAndUpdate(root, Blocks.DIRT.defaultBlockState());
        assertEquals(0, randomTickAge(root.offset(9, 1, 0)), "no root, no growth");
    }

    /** Ticks a root of the given nutrition with these blocks set around it; returns its new nutrition. */
    private int tickRoot(int nutrition, Map<BlockPos, BlockState> around) {
        // The surroundings are set before the root, and blocks from earlier calls stay in the
        // level, so each call builds on the state the previous one left.
        around.forEach(level::setBlockAndUpdate);
        BlockState state = BlockRegister.FRUIT_TREE_ROOT_BLOCK.get().defaultBlockState().setValue(FruitTreeRootBlock.NUTRITION, nutrition);
        level.setBlockAndUpdate(root, state);
        state.randomTick(level, root, level.random);
        return level.getBlockState(root).getValue(FruitTreeRootBlock.NUTRITION);
    }

    @Test
    void rootTakesWaterAndFertilityFromItsBox() {
        BlockState richSoil = BlockRegister.RICH_SOIL_BLOCK.get().defaultBlockState();
        // These are six of the nine blocks under the root, the rows at z -1 and z 0; the z 1 row
        // is not set.
        List<BlockPos> below = List.of(root.offset(-1, -1, -1), root.offset(0, -1, -1), root.offset(1, -1, -1), root.offset(-1, -1, 0), root.below(), root.offset(1, -1, 0));
        below.forEach(pos -> level.setBlockAndUpdate(pos, richSoil));
        // At nutrition 10, water and fertility together would add one, but 10 is the cap; the
        // water source beside the root is still taken, while no rich soil is used.
        assertEquals(10, tickRoot(10, Map.of(root.relative(Direction.EAST), Blocks.WATER.defaultBlockState())), "both: +1, at most 10");
        assertTrue(level.isEmptyBlock(root.relative(Direction.EAST)), "the water source is taken");
        below.forEach(pos -> assertTrue(level.getBlockState(pos).is(BlockRegister.RICH_SOIL_BLOCK.get()), "six rich soil count as fertile, none used"));

        level.setBlockAndUpdate(below.get(0), Blocks.STONE.defaultBlockState());
        BlockState waterlogged = BlockRegister.FRUIT_TREE_LEAVES_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true);
        // Waterlogged leaves count as water: 2 goes to 3, the leaves are dried, and the first
        // remaining rich soil in list order, below.get(1), drops to podzol.
        assertEquals(3, tickRoot(2, Map.of(root.relative(Direction.EAST), waterlogged)));
        assertEquals(waterlogged.setValue(BlockStateProperties.WATERLOGGED, false), level.getBlockState(root.relative(Direction.EAST)), "a waterlogged block is dried");
        assertTrue(level.getBlockState(below.get(1)).is(Blocks.PODZOL), "the first rich soil falls to podzol");
        // Without water, fertility moves nutrition one step toward 4, so 5 goes to 4.
        assertEquals(4, tickRoot(5, Map.of()), "dry leaves are no water");
        assertTrue(level.getBlockState(root.relative(Direction.EAST)).is(BlockRegister.FRUIT_TREE_LEAVES_BLOCK.get()), "dry leaves stay");

        // Any LiquidBlockContainer counts as water even with no fluid in it, and the plant is
        // broken when drawn on.
        class WaterPlant extends Block implements LiquidBlockContainer {
            WaterPlant() {
                super(BlockBehaviour.Properties.of());
            }
        }
        // below.get(1) is reset to dirt first, so that tick's soil use turns it into coarse dirt
        // and leaves below.get(2) untouched; water lifts 3 to 4.
        assertEquals(4, tickRoot(3, Map.of(root.relative(Direction.EAST), new WaterPlant().defaultBlockState(), below.get(1), Blocks.DIRT.defaultBlockState())));
        assertTrue(level.isEmptyBlock(root.relative(Direction.EAST)), "a plant holding water is broken");
        assertTrue(level.getBlockState(below.get(1)).is(Blocks.COARSE_DIRT), "dirt falls to coarse dirt");
        assertTrue(level.getBlockState(below.get(2)).is(BlockRegister.RICH_SOIL_BLOCK.get()), "one soil feeds the root per tick");

        // Fertility alone takes 7 to 6, then 6 to 5, and those two ticks take below.get(2) from
        // rich soil to podzol to dirt.
        assertEquals(6, tickRoot(7, Map.of()), "fertility alone: one step toward 4");
        assertEquals(5, tickRoot(6, Map.of()));
        assertTrue(level.getBlockState(below.get(2)).is(Blocks.DIRT), "rich soil falls to podzol, podzol to dirt");
        for (BlockPos pos : BlockPos.betweenClosed(root.offset(-1, -1, -1), root.offset(1, -1, 1))) {
            level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        }
        // With stone under all nine positions there is neither fertility nor water: 1 falls to 0,
        // and 0 stays at the floor.
        assertEquals(0, tickRoot(1, Map.of()));
        assertEquals(0, tickRoot(0, Map.of()), "neither: -1, at least 0");
    }

    @Test
    void leavesLogsAndFire() {
        BlockState leaves = BlockRegister.FRUIT_TREE_LEAVES_BLOCK.get().defaultBlockState();
        // Fruit tree leaves have no collision shape, and an entity inside them gets a stuck speed
        // multiplier of 1.5 on each axis.
        assertTrue(leaves.getCollisionShape(level, root).isEmpty());
        assertEquals(7, BlockRegister.LEMON_LEAVES_BLOCK.get().defaultBlockState().getValue(LeavesBlock.DISTANCE), "fruit leaves keep the leaves' defaults");
        leaves.entityInside(level, root, player);
        assertEquals(new Vec3(1.5, 1.5, 1.5), player.stuckSpeedMultiplier);

        BlockState log = BlockRegister.FRUIT_TREE_LOG_BLOCK.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X);
        // An axe turns the log into stripped oak with its X axis kept, while a hoe has no effect.
        BlockState stripped = log.getToolModifiedState(null, ItemAbilities.AXE_STRIP, false);
        assertTrue(stripped.is(Blocks.STRIPPED_OAK_LOG));
        assertEquals(Direction.Axis.X, stripped.getValue(RotatedPillarBlock.AXIS));
        assertNull(log.getToolModifiedState(null, ItemAbilities.HOE_TILL, false));

        FireBlock fire = (FireBlock) Blocks.FIRE;
        // The fire odds are 5 to ignite and 5 to burn for the log, and 30 and 60 for each listed
        // leaf block.
        assertEquals(List.of(5, 5), List.of(fire.getIgniteOdds(log), fire.getBurnOdds(log)));
        for (Block block : List.of(BlockRegister.FRUIT_TREE_LEAVES_BLOCK.get(), BlockRegister.APPLE_LEAVES_BLOCK.get(), BlockRegister.ORANGE_LEAVES_BLOCK.get(),
                BlockRegister.KIWI_LEAVES_BLOCK.get())) {
            assertEquals(List.of(30, 60), List.of(fire.getIgniteOdds(block.defaultBlockState()), fire.getBurnOdds(block.defaultBlockState())));
        }
    }
}
