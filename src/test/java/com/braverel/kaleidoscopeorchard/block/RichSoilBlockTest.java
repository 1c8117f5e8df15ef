/*
 * Checks rich soil as a growth booster and as ground. Each test builds its own level, then places
 * soil and whatever sits on it. The `randomTick` helper drives one soil tick and hands back the
 * block above, so each assertion reads what the tick did to that plant. Soil ticks grow the plant
 * above it, with the chance set in the server config. Sugar cane can stand on the soil with no
 * water nearby. The tilled form is a vanilla `FarmBlock`, and a hoe tills the soil only when the
 * block above is air.
 */
package com.braverel.kaleidoscopeorchard.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braverel.kaleidoscopeorchard.GameActions;
import com.braverel.kaleidoscopeorchard.config.ServerConfig;
import com.braverel.kaleidoscopeorchard.register.BlockRegister;
import com.braverel.kaleidoscopeorchard.register.ItemRegister;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.ItemAbilities;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RichSoilBlockTest {
    private final ServerLevel level = new ServerLevel(5);
    private final BlockPos soil = new BlockPos(0, 64, 0);

    @BeforeEach
    void load() {
        ModLoader.load(Dist.CLIENT);
        // A chance of 1.0 makes every soil tick succeed, so growth does not depend on the random
        // roll. Tests that check the failed case lower the chance themselves.
        ServerConfig.RICH_SOIL_CHANCE.set(1.0);
    }

    /**
     * Writes the given soil state, which replaces whatever soil an earlier call left. It then
     * ticks the state read back from the level, using the level's own random. It returns the block
     * one above, which is where every test puts its plant.
     */
    private BlockState randomTick(BlockState soilState) {
        level.setBlockAndUpdate(soil, soilState);
        level.getBlockState(soil).randomTick(level, soil, level.random);
        return level.getBlockState(soil.above());
    }

    @Test
    void randomTickGrowsTheCropAbove() {
        level.setBlockAndUpdate(soil.above(), BlockRegister.STRAWBERRY_PLANT_BLOCK.get().defaultBlockState());
        // The strawberry plant starts at age 0, and one ticked soil block at chance 1.0 raises it
        // to 1.
        assertEquals(1, randomTick(BlockRegister.RICH_SOIL_BLOCK.get().defaultBlockState()).getValue(CropBlock.AGE));

        // At a chance of 0.01 this test expects the roll to miss, so the plant stays at age 1
        // instead of reaching 2.
        ServerConfig.RICH_SOIL_CHANCE.set(0.01);
        assertEquals(1, randomTick(BlockRegister.RICH_SOIL_BLOCK.get().defaultBlockState()).getValue(CropBlock.AGE), "a failed roll changes nothing");
    }

    @Test
    void sugarCaneGrowsOneBlockUntilTallAndStandsOnRichSoil() {
        BlockState cane = Blocks.SUGAR_CANE.defaultBlockState();
        level.setBlockAndUpdate(soil.above(), cane);
        // The cane sits at soil+1, and one tick adds a second block at soil+2.
        randomTick(BlockRegister.RICH_SOIL_BLOCK.get().defaultBlockState());
        assertTrue(level.getBlockState(soil.offset(0, 2, 0)).is(Blocks.SUGAR_CANE));
        // Filling soil+3 to soil+5 makes a five-block column. After the next tick, soil+6 must
        // still be air.
        level.setBlockAndUpdate(soil.offset(0, 3, 0), cane);
        level.setBlockAndUpdate(soil.offset(0, 4, 0), cane);
        level.setBlockAndUpdate(soil.offset(0, 5, 0), cane);
        randomTick(BlockRegister.RICH_SOIL_BLOCK.get().defaultBlockState());
        assertTrue(level.isEmptyBlock(soil.offset(0, 6, 0)), "a tall column stops growing");

        // No water is placed anywhere in this level, so rich soil alone must hold the cane.
        // Swapping the soil for plain dirt makes the same check fail.
        assertTrue(cane.canSurvive(level, soil.above()), "rich soil sustains sugar cane without water");
        level.setBlockAndUpdate(soil, Blocks.DIRT.defaultBlockState());
        assertFalse(cane.canSurvive(level, soil.above()));
    }

    @Test
    void grownStemOnRichSoilFarmlandPutsItsOwnFruitBeside() {
        BlockState farmland = BlockRegister.RICH_SOIL_FARMLAND_BLOCK.get().defaultBlockState();
        assertInstanceOf(FarmBlock.class, farmland.getBlock());
        // Stone blocks the east side, and the test expects the fruit to go to the south side.
        level.setBlockAndUpdate(soil.above().relative(Direction.EAST), Blocks.STONE.defaultBlockState());
        // The stem starts at age 6. The first tick brings it to 7, the full age, and the second
        // tick places the fruit.
        level.setBlockAndUpdate(soil.above(), Blocks.PUMPKIN_STEM.defaultBlockState().setValue(CropBlock.AGE, 6));
        assertEquals(7, randomTick(farmland).getValue(CropBlock.AGE));

        // On a full-grown stem, the tick places a pumpkin beside it and turns the stem into an
        // attached stem that faces the pumpkin.
        BlockState attached = randomTick(farmland);
        assertTrue(attached.is(Blocks.ATTACHED_PUMPKIN_STEM));
        assertEquals(Direction.SOUTH, attached.getValue(HorizontalDirectionalBlock.FACING));
        assertTrue(level.getBlockState(soil.above().relative(Direction.SOUTH)).is(Blocks.PUMPKIN));
    }

    @Test
    void hoeTillsRichSoilOnlyWithAirAbove() {
        Player player = new Player(level);
        BlockState richSoil = BlockRegister.RICH_SOIL_BLOCK.get().defaultBlockState();
        level.setBlockAndUpdate(soil, richSoil);
        // The simulated click hits the top face of the soil block.
        UseOnContext click = new UseOnContext(player, InteractionHand.MAIN_HAND, GameActions.hit(soil, Direction.UP));
        assertTrue(richSoil.getToolModifiedState(click, ItemAbilities.HOE_TILL, false).is(BlockRegister.RICH_SOIL_FARMLAND_BLOCK.get()));
        // Only the hoe's till ability changes the soil, so stripping with an axe gives null.
        assertNull(richSoil.getToolModifiedState(click, ItemAbilities.AXE_STRIP, false));
        // A solid block above the soil makes the hoe refuse to till.
        level.setBlockAndUpdate(soil.above(), Blocks.STONE.defaultBlockState());
        assertNull(richSoil.getToolModifiedState(click, ItemAbilities.HOE_TILL, false));

        level.setBlockAndUpdate(soil.above(), Blocks.AIR.defaultBlockState());
        // Air is restored first so the sapling has room. It is placed through the normal item
        // path, which checks what it stands on.
        GameActions.place(level, player, ItemRegister.FRUIT_TREE_SAPLING.toStack(), soil.above());
        assertTrue(level.getBlockState(soil.above()).is(BlockRegister.FRUIT_TREE_SAPLING_BLOCK.get()), "rich soil is dirt to a sapling");
    }
}
