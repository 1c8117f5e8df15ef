/*
 * Dirt-like soil that, on each random tick and with a configured chance, forces one growth step on
 * the plant directly above it. growPlant picks how to grow. Bonemealable plants get a bonemeal
 * application wrapped in NeoForge's crop-growth pre and post events. Sugar cane is extended by one
 * block, and a stem gets its fruit placed beside it. The helpers are static, so they work from a
 * level and a position alone. Tilling turns this soil into the registered rich-soil farmland when
 * the space above is air.
 */
package com.braverel.kaleidoscopeorchard.block;

import com.braverel.kaleidoscopeorchard.KaleidoscopeOrchard;
import com.braverel.kaleidoscopeorchard.config.ServerConfig;
import com.braverel.kaleidoscopeorchard.register.BlockRegister;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.common.util.TriState;

import org.jetbrains.annotations.Nullable;

public class RichSoilBlock extends Block {
    public RichSoilBlock() {
        super(Properties.ofFullCopy(Blocks.DIRT));
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return true;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        tryGrowPlant(level, pos, random);
    }

    public static void tryGrowPlant(ServerLevel level, BlockPos pos, RandomSource random) {
        // nextDouble is in [0, 1). A chance of 0.25 grows about one tick in four, 0 never grows,
        // and 1 or more grows on every tick.
        if (random.nextDouble() < getChance()) {
            BlockPos abovePos = pos.above();
            BlockState aboveState = level.getBlockState(abovePos);
            growPlant(aboveState, abovePos, level);
        }
    }

    private static float getChance() {
        // The config value is read on every call, so a changed setting applies to the next tick.
        return (float) ServerConfig.RICH_SOIL_CHANCE.get().doubleValue();
    }

    public static void growPlant(BlockState state, BlockPos pos, ServerLevel level) {
        // A stem is bonemealable until fully grown, so only a mature stem fails this check and
        // reaches the stem branch.
        if (state.getBlock() instanceof BonemealableBlock growable && growable.isValidBonemealTarget(level, pos, state)) {
            // canCropGrow lets event listeners veto the growth. The post event is fired only when
            // bonemeal was actually applied.
            if (CommonHooks.canCropGrow(level, pos, state, true)) {
                growable.performBonemeal(level, level.random, pos, state);
                CommonHooks.fireCropGrowPost(level, pos, state);
            }
        } else if (state.getBlock() instanceof SugarCaneBlock)
            growSugarCane(level, pos);
        else if (state.getBlock() instanceof StemBlock stem)
            growMelon(stem, level, pos);
    }

    public static void growSugarCane(ServerLevel level, BlockPos pos) {
        // Starts at the cane sitting on the soil.
        BlockPos top = pos;
        // Walks up to the topmost cane, but no more than two blocks, so the column never grows
        // past four.
        for (int height = 1; height < 3 && level.getBlockState(top.above()).getBlock() instanceof SugarCaneBlock; top = top.above(), height++) ;

        // Example: in a three-high column, top stops at the third cane and a fourth is placed
        // above it. In a four-high column, top is also the third cane, the space above is cane
        // rather than empty, and nothing is placed.
        if (level.isEmptyBlock(top.above()))
            level.setBlock(top.above(), level.getBlockState(top), UPDATE_ALL);
    }

    public static void growMelon(StemBlock stem, Level level, BlockPos pos) {
        // The sides are tried in this fixed order, and the first empty one receives the fruit.
        Direction[] directions = {Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.NORTH};
        for (Direction direction : directions) {
            BlockPos targetPos = pos.relative(direction);
            if (level.isEmptyBlock(targetPos)) {
                Block fruitBlock = Blocks.MELON;
                Block attachedStemBlock = Blocks.ATTACHED_MELON_STEM;
                // read the stem's fruit and attached stem by reflection; melon is the fallback
                try {
                    Registry<Block> registry = level.registryAccess().registryOrThrow(Registries.BLOCK);

                    Field fruitField = StemBlock.class.getDeclaredField("fruit");
                    fruitField.setAccessible(true);
                    ResourceKey<Block> fruit = (ResourceKey<Block>) fruitField.get(stem);
                    // getOrThrow throws for a key missing from the registry. The catch keeps
                    // whatever was set before the failure, so the fruit may come from the stem
                    // while the attached stem keeps the melon default.
                    fruitBlock = registry.getOrThrow(fruit);

                    Field attachedStemField = StemBlock.class.getDeclaredField("attachedStem");
                    attachedStemField.setAccessible(true);
                    ResourceKey<Block> attachedStemKey = (ResourceKey<Block>) attachedStemField.get(stem);
                    attachedStemBlock = registry.getOrThrow(attachedStemKey);

                } catch (Exception ignored) {
                }

                level.setBlock(targetPos, fruitBlock.defaultBlockState(), Block.UPDATE_ALL);
                BlockState attachedStem = attachedStemBlock.defaultBlockState();
                // Pointing the attached stem at the direction where the fruit was placed links the
                // two blocks.
                if (attachedStem.hasProperty(HorizontalDirectionalBlock.FACING))
                    attachedStem = attachedStem.setValue(HorizontalDirectionalBlock.FACING, direction);
                // Replaces the mature stem itself, at pos, with the attached stem.
                level.setBlockAndUpdate(pos, attachedStem);
                return;
            }
        }
    }

    @Override
    public @Nullable BlockState getToolModifiedState(BlockState state, UseOnContext context, ItemAbility itemAbility, boolean simulate) {
        // Tilling succeeds only with air directly above. A null result leaves the soil untouched.
        // simulate is ignored.
        if (itemAbility.equals(ItemAbilities.HOE_TILL)) {
            if (context.getLevel().getBlockState(context.getClickedPos().above()).isAir())
                return BlockRegister.RICH_SOIL_FARMLAND_BLOCK.get().defaultBlockState();
        }
        return null;
    }

    @Override
    public TriState canSustainPlant(BlockState state, BlockGetter level, BlockPos soilPosition, Direction facing, BlockState plant) {
        // TRUE answers the support check outright for sugar cane, so it can stand on this soil.
        // DEFAULT leaves every other plant to the usual rules.
        if (plant.getBlock() instanceof SugarCaneBlock) return TriState.TRUE;
        return TriState.DEFAULT;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> components, TooltipFlag flag) {
        // The tooltip text is looked up from this block's description id.
        KaleidoscopeOrchard.addTooltip(components, this.getDescriptionId());
    }
}
