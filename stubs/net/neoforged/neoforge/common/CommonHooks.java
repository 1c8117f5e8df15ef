// Stand-in for NeoForge 21.1's CommonHooks: only what this mod calls. No other mod listens here,
// so nothing vetoes a crop's growth.
package net.neoforged.neoforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CommonHooks {
    public static boolean canCropGrow(Level level, BlockPos pos, BlockState state, boolean def) {
        return def;
    }

    /**
     * Fires no event here, unlike NeoForge.
     */
    public static void fireCropGrowPost(Level level, BlockPos pos, BlockState state) {
    }
}
