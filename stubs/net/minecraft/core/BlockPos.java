// Stand-in for Minecraft 1.21.1's BlockPos: only what this mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public record BlockPos(int x, int y, int z) {
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos relative(Direction direction) {
        return offset(direction.getStepX(), direction.getStepY(), direction.getStepZ());
    }

    public BlockPos above() {
        return relative(Direction.UP);
    }

    public BlockPos below() {
        return relative(Direction.DOWN);
    }

    /** Every position in the box between the two corners, x fastest, then y, then z. */
    public static Iterable<BlockPos> betweenClosed(BlockPos first, BlockPos second) {
        // Each position here is a new immutable BlockPos in a ready-made list, unlike Minecraft,
        // which yields one reused mutable position lazily.
        List<BlockPos> positions = new ArrayList<>();
        for (int z = Math.min(first.z, second.z); z <= Math.max(first.z, second.z); z++) {
            for (int y = Math.min(first.y, second.y); y <= Math.max(first.y, second.y); y++) {
                for (int x = Math.min(first.x, second.x); x <= Math.max(first.x, second.x); x++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return positions;
    }
}
