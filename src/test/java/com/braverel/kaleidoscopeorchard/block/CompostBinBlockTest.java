/*
 * Drives a compost bin through player clicks, world ticks and its hopper container. A bin fills to
 * level 11 with the lid open and ferments while closed, one level per COMPOST_BIN_TIME ticks up to
 * 16. A hand harvest gives one rich soil and resets the bin to 0 with the lid open.
 */
package com.braverel.kaleidoscopeorchard.block;

import static com.braverel.kaleidoscopeorchard.GameActions.place;
import static com.braverel.kaleidoscopeorchard.GameActions.use;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braverel.kaleidoscopeorchard.config.ServerConfig;
import com.braverel.kaleidoscopeorchard.register.BlockRegister;
import com.braverel.kaleidoscopeorchard.register.ItemRegister;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CompostBinBlockTest {
    private final ServerLevel level = new ServerLevel(1);
    private final Player player = new Player(level);
    private final BlockPos pos = new BlockPos(0, 64, 0);

    /**
     * Runs before each test: loads the mod, sets a multiplier of 1.0 and 200 ticks per step, then
     * places the bin by clicking the stone below it, so every test starts with an empty, closed
     * bin.
     */
    @BeforeEach
    void placeBin() {
        ModLoader.load(Dist.CLIENT);
        ServerConfig.COMPOST_BIN_CHANCE_MULTPLIER.set(1.0);
        ServerConfig.COMPOST_BIN_TIME.set(200);
        level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
        place(level, player, ItemRegister.COMPOST_BIN.toStack(), pos);
    }

    private BlockState bin() {
        return level.getBlockState(pos);
    }

    /**
     * Advances the level one tick per call; fermentation is counted in these ticks.
     */
    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            level.tick();
        }
    }

    /**
     * Puts in one pumpkin pie per click, each from a new stack; the lid must already be open, or
     * the first click only opens it.
     */
    private void fill(int count) {
        for (int i = 0; i < count; i++) {
            use(level, pos, player, new ItemStack(Items.PUMPKIN_PIE));
        }
    }

    @Test
    void fullCycleByHandGivesRichSoil() {
        use(level, pos, player, ItemStack.EMPTY);
        assertTrue(bin().getValue(CompostBinBlock.OPEN));
        assertSame(SoundEvents.WOODEN_TRAPDOOR_OPEN, level.sounds.get(level.sounds.size() - 1));

        ItemStack pies = new ItemStack(Items.PUMPKIN_PIE, 11);
        for (int i = 0; i < 11; i++) {
            assertEquals(ItemInteractionResult.SUCCESS, use(level, pos, player, pies));
        }
        // Each accepted pie takes one from the stack: 11 clicks empty the stack of 11 and raise
        // the level from 0 to 11.
        assertTrue(pies.isEmpty());
        assertEquals(11, bin().getValue(CompostBinBlock.LEVEL));
        assertEquals(Component.literal("堆肥材料已满，盖上盖子开始堆肥！"), player.lastMessage);

        use(level, pos, player, ItemStack.EMPTY);
        assertFalse(bin().getValue(CompostBinBlock.OPEN));
        assertSame(SoundEvents.WOODEN_TRAPDOOR_CLOSE, level.sounds.get(level.sounds.size() - 1));
        // With COMPOST_BIN_TIME 200, level 11 holds for 199 ticks and becomes 12 on the 200th; the
        // next 800 ticks are four more steps of 200, ending at 16.
        ticks(199);
        assertEquals(11, bin().getValue(CompostBinBlock.LEVEL));
        ticks(1);
        assertEquals(12, bin().getValue(CompostBinBlock.LEVEL));
        ticks(800);
        assertEquals(16, bin().getValue(CompostBinBlock.LEVEL));

        // On a finished bin the first empty-hand click reports completion and the second takes one
        // rich soil, resetting the level to 0 with the lid left open.
        use(level, pos, player, ItemStack.EMPTY);
        assertEquals(Component.literal("堆肥完成！"), player.lastMessage);
        use(level, pos, player, ItemStack.EMPTY);
        assertEquals(0, bin().getValue(CompostBinBlock.LEVEL));
        assertTrue(bin().getValue(CompostBinBlock.OPEN));
        assertEquals(1, player.getInventory().size());
        assertSame(ItemRegister.RICH_SOIL.get(), player.getInventory().get(0).getItem());
    }

    @Test
    void harvestWithAFullInventoryDropsTheRichSoil() {
        level.setBlockAndUpdate(pos, bin().setValue(CompostBinBlock.LEVEL, 16).setValue(CompostBinBlock.OPEN, true));
        // The 36 added apples fill the inventory, so the harvest has nowhere to go.
        for (int i = 0; i < 36; i++) {
            player.addItem(new ItemStack(Items.APPLE));
        }
        use(level, pos, player, ItemStack.EMPTY);
        assertEquals(0, bin().getValue(CompostBinBlock.LEVEL));
        assertSame(ItemRegister.RICH_SOIL.get(), level.drops.get(0).getItem());
    }

    @Test
    void refusedItemsAreKeptAndFallThroughToTheLid() {
        ItemStack pie = new ItemStack(Items.PUMPKIN_PIE);
        // A pie on a closed bin is refused and kept; the passed click then opens the lid through
        // the empty-hand path.
        assertEquals(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION, use(level, pos, player, pie));
        assertEquals(1, pie.getCount());
        assertTrue(bin().getValue(CompostBinBlock.OPEN), "the closed lid opened instead");

        ItemStack bottle = new ItemStack(Items.GLASS_BOTTLE);
        // A glass bottle is refused too and the empty-hand path closes the lid; with level 0 the
        // bin reports too little material instead of fermenting.
        assertEquals(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION, use(level, pos, player, bottle));
        assertEquals(1, bottle.getCount());
        assertFalse(bin().getValue(CompostBinBlock.OPEN));
        assertEquals(Component.literal("堆肥材料不足！"), player.lastMessage);
        assertEquals(0, bin().getValue(CompostBinBlock.LEVEL));

        use(level, pos, player, ItemStack.EMPTY);
        // At multiplier 0.01 the roll for wheat seeds fails: one seed is still used, but the level
        // stays 0.
        ServerConfig.COMPOST_BIN_CHANCE_MULTPLIER.set(0.01);
        ItemStack seeds = new ItemStack(Items.WHEAT_SEEDS, 3);
        use(level, pos, player, seeds);
        assertEquals(2, seeds.getCount(), "a failed roll still uses the item");
        assertEquals(0, bin().getValue(CompostBinBlock.LEVEL));

        ServerConfig.COMPOST_BIN_CHANCE_MULTPLIER.set(1.0);
        // From 0, eleven pies fill the bin; a twelfth pie is refused and kept at level 11.
        fill(11);
        assertEquals(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION, use(level, pos, player, pie));
        assertEquals(1, pie.getCount());
        assertEquals(11, bin().getValue(CompostBinBlock.LEVEL));
    }

    @Test
    void openingTheLidInterruptsFermentation() {
        use(level, pos, player, ItemStack.EMPTY);
        fill(11);
        use(level, pos, player, ItemStack.EMPTY);
        ticks(200);
        assertEquals(12, bin().getValue(CompostBinBlock.LEVEL));
        // Opening the lid after one step reports an interruption, and 1000 open ticks change
        // nothing. After closing again, 800 ticks give the remaining four steps to 16, so progress
        // resumes from 12 rather than restarting.
        use(level, pos, player, ItemStack.EMPTY);
        assertEquals(Component.literal("堆肥中断！"), player.lastMessage);
        ticks(1000);
        assertEquals(12, bin().getValue(CompostBinBlock.LEVEL));
        use(level, pos, player, ItemStack.EMPTY);
        ticks(800);
        assertEquals(16, bin().getValue(CompostBinBlock.LEVEL));
    }

    @Test
    void hopperFillsThroughTopAndSidesAndEmptiesThroughTheBottom() {
        CompostBinBlock block = BlockRegister.COMPOST_BIN_BLOCK.get();
        assertFalse(block.getContainer(bin(), level, pos).canPlaceItemThroughFace(0, new ItemStack(Items.GLASS_BOTTLE), Direction.UP));
        for (int i = 0; i < 11; i++) {
            WorldlyContainer container = block.getContainer(bin(), level, pos);
            Direction face = i % 2 == 0 ? Direction.UP : Direction.EAST;
            int slot = container.getSlotsForFace(face)[0];
            assertTrue(container.canPlaceItemThroughFace(slot, new ItemStack(Items.PUMPKIN_PIE), face));
            container.setItem(slot, new ItemStack(Items.PUMPKIN_PIE));
            // setChanged makes the bin absorb the item: the slot is empty afterwards and the level
            // has risen by one.
            container.setChanged();
            assertTrue(container.getItem(slot).isEmpty());
        }
        assertEquals(11, bin().getValue(CompostBinBlock.LEVEL));
        assertFalse(bin().getValue(CompostBinBlock.OPEN));

        for (Direction face : Direction.values()) {
            assertArrayEquals(new int[0], block.getContainer(bin(), level, pos).getSlotsForFace(face), "fermenting bin gives and takes nothing");
        }
        // A full, closed bin ferments without a lid click: five steps from 11 to 16 take 5 × 200 =
        // 1000 ticks.
        ticks(1000);
        assertEquals(16, bin().getValue(CompostBinBlock.LEVEL));

        WorldlyContainer output = block.getContainer(bin(), level, pos);
        assertArrayEquals(new int[0], output.getSlotsForFace(Direction.UP));
        // Only the bottom face offers the finished soil; taking it resets the level to 0 and,
        // unlike a hand harvest, leaves the lid closed.
        int slot = output.getSlotsForFace(Direction.DOWN)[0];
        assertTrue(output.canTakeItemThroughFace(slot, output.getItem(slot), Direction.DOWN));
        ItemStack taken = output.removeItem(slot, 1);
        assertSame(ItemRegister.RICH_SOIL.get(), taken.getItem());
        assertEquals(0, bin().getValue(CompostBinBlock.LEVEL));
        assertFalse(bin().getValue(CompostBinBlock.OPEN));
    }

    @Test
    void placedBinFacesThePlayerAndTheOpenLidStandsAwayFromFacing() {
        // Boxes are in sixteenths of a block: y 16 to 30 is the space above the bin, and z 0 to 2
        // and z 14 to 16 are its north and south edges. With the lid closed, the shape has nothing
        // there.
        assertEquals(Direction.NORTH, bin().getValue(CompostBinBlock.FACING), "the player looks south");
        VoxelShape lidNorthSide = Block.box(0, 16, 0, 16, 30, 2);
        VoxelShape lidSouthSide = Block.box(0, 16, 14, 16, 30, 16);
        assertFalse(Shapes.joinIsNotEmpty(bin().getShape(level, pos), Shapes.or(lidNorthSide, lidSouthSide), BooleanOp.AND));

        BlockState open = bin().setValue(CompostBinBlock.OPEN, true);
        // Open and facing north, the lid stands on the south edge; facing east, it stands on the
        // west edge, x 0 to 2, the side opposite the facing.
        assertTrue(Shapes.joinIsNotEmpty(open.getShape(level, pos), lidSouthSide, BooleanOp.AND));
        assertFalse(Shapes.joinIsNotEmpty(open.getShape(level, pos), lidNorthSide, BooleanOp.AND));
        BlockState openEast = open.setValue(CompostBinBlock.FACING, Direction.EAST);
        assertTrue(Shapes.joinIsNotEmpty(openEast.getShape(level, pos), Block.box(0, 16, 0, 2, 30, 16), BooleanOp.AND));
    }
}
