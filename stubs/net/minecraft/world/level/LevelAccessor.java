// Stand-in for Minecraft 1.21.1's LevelAccessor: only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Every method here is abstract, while in Minecraft scheduleTick and this levelEvent overload are
 * default methods.
 */
public interface LevelAccessor extends BlockGetter {
    boolean setBlock(BlockPos pos, BlockState state, int flags);

    boolean isClientSide();

    RandomSource getRandom();

    void scheduleTick(BlockPos pos, Block block, int delay);

    void levelEvent(int type, BlockPos pos, int data);

    void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
}
