/*
 * Swaps this sapling for another block when a player uses a mapped item on it. Mappings go into
 * one static table through registerTransformation, and useItemOn reads that table on every click,
 * so entries must be added before players can use them.
 */
package com.braverel.kaleidoscopeorchard.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The plain fruit tree sapling: using a registered fruit on it turns it into that fruit's sapling.
 */
public class FruitTreeSaplingBlock extends SaplingBlock {
    /**
     * Shared by all instances; a second registration for the same item replaces the first. Values
     * are suppliers, so the target block is only resolved when the swap happens.
     */
    private static final Map<Item, Supplier<? extends Block>> TRANSFORMATIONS = new HashMap<>();

    public FruitTreeSaplingBlock(TreeGrower treeGrower) {
        super(treeGrower, Properties.of());
    }

    public static void registerTransformation(Item item, Supplier<? extends Block> sapling) {
        TRANSFORMATIONS.put(item, sapling);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        Supplier<? extends Block> sapling = TRANSFORMATIONS.get(stack.getItem());
        // Any other item falls through to the default interaction and is not used.
        if (sapling == null) return super.useItemOn(stack, state, level, pos, player, hand, hitResult);
        // Only the server sets the block and takes one item; the client still answers SUCCESS, so
        // the click is not passed on to the default interaction.
        if (!level.isClientSide) {
            level.setBlock(pos, sapling.get().defaultBlockState(), Block.UPDATE_ALL);
            stack.shrink(1);
        }
        return ItemInteractionResult.SUCCESS;
    }
}
