// Stand-in for Minecraft 1.21.1's FireBlock: only what this mod calls, and the odds the game reads back.
package net.minecraft.world.level.block;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public class FireBlock extends Block {
    private final Map<Block, Integer> igniteOdds = new IdentityHashMap<>();
    private final Map<Block, Integer> burnOdds = new IdentityHashMap<>();

    public FireBlock(Properties properties) {
        super(properties);
    }

    public void setFlammable(Block block, int encouragement, int flammability) {
        igniteOdds.put(block, encouragement);
        burnOdds.put(block, flammability);
    }

    /**
     * Neither odds checks WATERLOGGED in this stub; the game gives 0 for a waterlogged block.
     */
    public int getIgniteOdds(BlockState state) {
        return igniteOdds.getOrDefault(state.getBlock(), 0);
    }

    public int getBurnOdds(BlockState state) {
        return burnOdds.getOrDefault(state.getBlock(), 0);
    }
}
