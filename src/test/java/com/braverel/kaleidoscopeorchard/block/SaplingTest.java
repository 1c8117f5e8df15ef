/*
 * Checks the fruit tree sapling. Using a fruit on it swaps it for that fruit's sapling, which
 * grows into a tree whose leaves drop that fruit. Before each test a generic sapling is placed on
 * dirt through the item path. Either two bonemeal uses or two rich-soil ticks grow the sapling
 * into a tree: a root block under the trunk, a four-log trunk and a crown of leaves.
 * `assertGrownTree` checks that shape.
 */
package com.braverel.kaleidoscopeorchard.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braverel.kaleidoscopeorchard.GameActions;
import com.braverel.kaleidoscopeorchard.config.ServerConfig;
import com.braverel.kaleidoscopeorchard.register.BlockRegister;
import com.braverel.kaleidoscopeorchard.register.ItemRegister;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SaplingTest {
    private final ServerLevel level = new ServerLevel(7);
    private final Player player = new Player(level);
    private final BlockPos sapling = new BlockPos(0, 64, 0);

    @BeforeEach
    void plantFruitTreeSapling() {
        ModLoader.load(Dist.CLIENT);
        // Every soil tick succeeds, and the leaves' root-search range and block quantity are set
        // before any tree grows here.
        ServerConfig.RICH_SOIL_CHANCE.set(1.0);
        ServerConfig.FRUIT_TREE_LEAVES_FIND_ROOT_RANGE.set(20);
        ServerConfig.FRUIT_TREE_LEAVES_FIND_ROOT_BLOCK_QUANTITY.set(100);
        level.setBlockAndUpdate(sapling.below(), Blocks.DIRT.defaultBlockState());
        GameActions.place(level, player, ItemRegister.FRUIT_TREE_SAPLING.toStack(), sapling);
    }

    /**
     * Expects the dirt under the sapling to become the root block and four logs at the sapling's
     * y+0 to y+3. Leaves must sit on top at y+4 and two blocks out at (2, 2, 2), so the crown
     * spreads sideways.
     */
    private void assertGrownTree(Block leaves) {
        assertTrue(level.getBlockState(sapling.below()).is(BlockRegister.FRUIT_TREE_ROOT_BLOCK.get()));
        for (int y = 0; y < 4; y++) {
            assertTrue(level.getBlockState(sapling.offset(0, y, 0)).is(BlockRegister.FRUIT_TREE_LOG_BLOCK.get()));
        }
        assertTrue(level.getBlockState(sapling.offset(0, 4, 0)).is(leaves));
        assertTrue(level.getBlockState(sapling.offset(2, 2, 2)).is(leaves));
    }

    @Test
    void orangeTurnsTheSaplingWhichGrowsAnOrangeTree() {
        ItemStack oranges = new ItemStack(ItemRegister.ORANGE.get(), 3);
        // Only one orange of the three is used, so the stack drops from 3 to 2.
        assertEquals(ItemInteractionResult.SUCCESS, GameActions.use(level, sapling, player, oranges));
        assertEquals(2, oranges.getCount());
        // The check inside the loop runs before each bonemeal, so the sapling must still be an
        // orange sapling after the first bonemeal. The tree only appears after the second.
        for (int i = 0; i < 2; i++) {
            BlockState state = level.getBlockState(sapling);
            assertTrue(state.is(BlockRegister.ORANGE_SAPLING_BLOCK.get()));
            ((BonemealableBlock) state.getBlock()).performBonemeal(level, level.random, sapling, state);
        }
        assertGrownTree(BlockRegister.ORANGE_LEAVES_BLOCK.get());

        // Sets the root's nutrition to 10 before the leaves tick.
        level.setBlockAndUpdate(sapling.below(), level.getBlockState(sapling.below()).setValue(FruitTreeRootBlock.NUTRITION, 10));
        BlockPos leaf = sapling.offset(2, 3, 1);
        // Eight random ticks on one leaf at (2, 3, 1). The test expects the first drop recorded by
        // the level to be an orange.
        for (int i = 0; i < 8; i++) {
            level.getBlockState(leaf).randomTick(level, leaf, level.random);
        }
        assertSame(ItemRegister.ORANGE.get(), level.drops.get(0).getItem());
    }

    @Test
    void otherItemsAreRefusedAndEachSaplingGrowsItsOwnTree() {
        ItemStack apple = new ItemStack(Items.APPLE);
        // An apple is not one of the sapling's fruits, so the use passes on, keeps the apple and
        // leaves the block unchanged.
        assertEquals(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION, GameActions.use(level, sapling, player, apple));
        assertEquals(1, apple.getCount());
        assertTrue(level.getBlockState(sapling).is(BlockRegister.FRUIT_TREE_SAPLING_BLOCK.get()));

        // An empty stack changes nothing, so the generic sapling grows generic fruit tree leaves.
        // Kiwi and lemon switch the sapling to their own kind first.
        Map<ItemStack, Block> trees = Map.of(ItemStack.EMPTY, BlockRegister.FRUIT_TREE_LEAVES_BLOCK.get(), new ItemStack(ItemRegister.KIWI.get()),
                BlockRegister.KIWI_LEAVES_BLOCK.get(), new ItemStack(ItemRegister.LEMON.get()), BlockRegister.LEMON_LEAVES_BLOCK.get());
        trees.forEach((fruit, leaves) -> {
            // Each case gets a fresh level so the trees cannot overlap. Here the sapling is set
            // directly on rich soil instead of being placed through the item.
            ServerLevel world = new ServerLevel(7);
            world.setBlockAndUpdate(sapling.below(), BlockRegister.RICH_SOIL_BLOCK.get().defaultBlockState());
            world.setBlockAndUpdate(sapling, BlockRegister.FRUIT_TREE_SAPLING_BLOCK.get().defaultBlockState());
            GameActions.use(world, sapling, new Player(world), fruit);
            // Two ticks of the rich soil below grow the sapling, matching the two bonemeal uses in
            // the orange test.
            for (int i = 0; i < 2; i++) {
                world.getBlockState(sapling.below()).randomTick(world, sapling.below(), world.random);
            }
            assertTrue(world.getBlockState(sapling.offset(0, 4, 0)).is(leaves), "rich soil grows the sapling into its tree");
        });
    }
}
