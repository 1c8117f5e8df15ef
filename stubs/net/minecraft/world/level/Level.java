// Stand-in for Minecraft 1.21.1's Level: only what this mod calls. A map of positions to states
// (air elsewhere); dropped items and played sounds are kept where a caller can read them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    public final RandomSource random;
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    protected long gameTime;

    protected Level(boolean isClientSide, RandomSource random) {
        this.isClientSide = isClientSide;
        this.random = random;
    }

    protected record ScheduledTick(BlockPos pos, Block block, long triggerTime) {
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Sets the state and, when it changed, calls the new state's onPlace. */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        // Flags are ignored in this stub: there are no neighbour updates or onRemove, and onPlace
        // runs on the client too, unlike the game.
        state.onPlace(this, pos, old, false);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, Block.UPDATE_ALL);
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    /** Breaks the block; with drop, its item falls (there are no loot tables here). */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        Item item = state.getBlock().asItem();
        if (drop && item != Items.AIR) {
            Block.popResource(this, pos, new ItemStack(item));
        }
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** Ignores a request for a position and block that already has a tick pending, as the game does. */
    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        for (ScheduledTick pending : scheduledTicks) {
            if (pending.pos().equals(pos) && pending.block() == block) {
                return;
            }
        }
        scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    @Override
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only the event is kept; player, position, volume and pitch are dropped, and nothing
        // plays.
        sounds.add(sound);
    }

    /** Particles and client sounds: nothing to show here. */
    @Override
    public void levelEvent(int type, BlockPos pos, int data) {
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    public RegistryAccess registryAccess() {
        return new RegistryAccess();
    }
}
