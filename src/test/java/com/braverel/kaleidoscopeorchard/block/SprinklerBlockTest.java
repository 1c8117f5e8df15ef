/*
 * Checks the sprinkler block, which keeps farmland moist and plants seeds on farmland. Each test
 * puts stone under the sprinkler and places it through the item path. The first level tick after
 * that waters every farmland block in reach to moisture 7, and later waterings repeat on a fixed
 * tick period. Using a seed item on the sprinkler plants it on farmland in reach: one seed per
 * crop, only where the block below is farmland.
 */
package com.braverel.kaleidoscopeorchard.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braverel.kaleidoscopeorchard.GameActions;
import com.braverel.kaleidoscopeorchard.register.BlockRegister;
import com.braverel.kaleidoscopeorchard.register.ItemRegister;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SprinklerBlockTest {
    private final ServerLevel level = new ServerLevel(8);
    private final Player player = new Player(level);
    private final BlockPos sprinkler = new BlockPos(0, 64, 0);
    /**
     * Vanilla farmland starts at moisture 0, so a 7 can only come from the sprinkler.
     */
    private final BlockState farmland = Blocks.FARMLAND.defaultBlockState();

    @BeforeEach
    void load() {
        ModLoader.load(Dist.CLIENT);
        level.setBlockAndUpdate(sprinkler.below(), Blocks.STONE.defaultBlockState());
    }

    /**
     * Reads the moisture of a farmland block. It works only where farmland sits.
     */
    private int moisture(BlockPos pos) {
        return level.getBlockState(pos).getValue(FarmBlock.MOISTURE);
    }

    @Test
    void wateredFarmlandTakesOneSeedPerCrop() {
        // Nine farmland blocks from x = -8 to 8 in steps of 2, three blocks south, one layer below
        // the sprinkler. The last one is then swapped for rich soil farmland.
        for (int x = -8; x <= 8; x += 2) {
            level.setBlockAndUpdate(sprinkler.offset(x, -1, 3), farmland);
        }
        level.setBlockAndUpdate(sprinkler.offset(8, -1, 3), BlockRegister.RICH_SOIL_FARMLAND_BLOCK.get().defaultBlockState());
        GameActions.place(level, player, ItemRegister.SPRINKLER.toStack(), sprinkler);
        // One tick after placement is enough for the first watering.
        level.tick();
        assertEquals(7, moisture(sprinkler.offset(-8, -1, 3)));
        assertEquals(7, moisture(sprinkler.offset(8, -1, 3)), "rich soil farmland is watered too");

        ItemStack strawberries = new ItemStack(ItemRegister.STRAWBERRY.get(), 5);
        // There are nine farmland spots but only five seeds. All five are used, and each plants
        // one strawberry plant.
        assertEquals(ItemInteractionResult.SUCCESS, GameActions.use(level, sprinkler, player, strawberries));
        assertTrue(strawberries.isEmpty());
        int crops = 0;
        // Counts plants in the 17x17 square at sprinkler height, which is the layer just above the
        // watered farmland.
        for (BlockPos pos : BlockPos.betweenClosed(sprinkler.offset(-8, 0, -8), sprinkler.offset(8, 0, 8))) {
            crops += level.getBlockState(pos).is(BlockRegister.STRAWBERRY_PLANT_BLOCK.get()) ? 1 : 0;
        }
        assertEquals(5, crops);
    }

    @Test
    void reachEndsAtEightBlocksOnItsOwnLayerAndOtherItemsPass() {
        // The corner at (8, -8) must be watered, so reach is a square of half-width 8 rather than
        // a circle. A block at x = 9, or two layers down, is out of reach.
        BlockPos edge = sprinkler.offset(8, -1, -8);
        BlockPos tooFar = sprinkler.offset(9, -1, 0);
        BlockPos tooDeep = sprinkler.offset(1, -2, 1);
        for (BlockPos pos : new BlockPos[]{edge, tooFar, tooDeep}) {
            level.setBlockAndUpdate(pos, farmland);
        }
        GameActions.place(level, player, ItemRegister.SPRINKLER.toStack(), sprinkler);
        level.tick();
        assertEquals(7, moisture(edge));
        assertEquals(0, moisture(tooFar));
        assertEquals(0, moisture(tooDeep));

        // Resets the edge block to dry farmland. No water after 49 ticks but water on the 50th
        // means the sprinkler waters every 50 ticks, counted from the tick that first watered it.
        level.setBlockAndUpdate(edge, farmland);
        for (int i = 0; i < 49; i++) {
            level.tick();
        }
        assertEquals(0, moisture(edge));
        level.tick();
        assertEquals(7, moisture(edge), "watered again every 50 ticks");

        ItemStack blueberries = new ItemStack(ItemRegister.BLUEBERRY.get(), 64);
        GameActions.use(level, sprinkler, player, blueberries);
        // Only the edge block is farmland in reach, so just one of the 64 blueberries is used.
        assertEquals(63, blueberries.getCount(), "only the spot over farmland is planted");
        assertTrue(level.getBlockState(edge.above()).is(BlockRegister.BLUEBERRY_BUSH_BLOCK.get()));
        assertTrue(level.isEmptyBlock(tooFar.above()));

        ItemStack apple = new ItemStack(Items.APPLE);
        assertEquals(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION, GameActions.use(level, sprinkler, player, apple));
        assertEquals(1, apple.getCount());
    }
}
