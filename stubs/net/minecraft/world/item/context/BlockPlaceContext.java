// Stand-in for Minecraft 1.21.1's BlockPlaceContext: only what this mod calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        super(level, player, hand, itemStack, hitResult);
    }

    /** The spot beside the clicked face. */
    @Override
    public BlockPos getClickedPos() {
        // Always offsets by the face in this stub; the game keeps the clicked spot when its block
        // can be replaced.
        return super.getClickedPos().relative(getClickedFace());
    }
}
