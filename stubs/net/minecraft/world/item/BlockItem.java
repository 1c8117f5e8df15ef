// Stand-in for Minecraft 1.21.1's BlockItem: only what this mod calls.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.putIfAbsent(block, this);
    }

    public Block getBlock() {
        return block;
    }

    /** Places the block's state for placement where the spot is air and the state can survive, and takes one item. */
    public InteractionResult place(BlockPlaceContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = block.getStateForPlacement(context);
        // The game also allows replaceable blocks, refuses where entities collide, and keeps items
        // in creative.
        if (state == null || !level.getBlockState(pos).isAir() || !state.canSurvive(level, pos)) {
            return InteractionResult.FAIL;
        }
        level.setBlock(pos, state, Block.UPDATE_ALL);
        context.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        block.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
