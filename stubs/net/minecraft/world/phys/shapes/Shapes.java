// Stand-in for Minecraft 1.21.1's Shapes: only what this mod calls.
package net.minecraft.world.phys.shapes;

import java.util.BitSet;

public final class Shapes {
    private static final int SIDE = 16;
    private static final int HEIGHT = 32;

    public static VoxelShape empty() {
        return new VoxelShape(new BitSet());
    }

    public static VoxelShape block() {
        return box(0, 0, 0, 1, 1, 1);
    }

    /** A box in block units, 0 to 1 across and 0 to 2 up, kept at 1/16 resolution. */
    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // A minimum above its maximum gives an empty shape here, while the game throws
        // IllegalArgumentException.
        BitSet voxels = new BitSet();
        for (int x = voxel(minX, SIDE); x < voxel(maxX, SIDE); x++) {
            for (int y = voxel(minY, HEIGHT); y < voxel(maxY, HEIGHT); y++) {
                for (int z = voxel(minZ, SIDE); z < voxel(maxZ, SIDE); z++) {
                    voxels.set((x * HEIGHT + y) * SIDE + z);
                }
            }
        }
        return new VoxelShape(voxels);
    }

    private static int voxel(double coordinate, int limit) {
        // This rounds to sixteenths and clamps, while the game keeps exact bounds, even outside
        // the block.
        return (int) Math.max(0, Math.min(limit, Math.round(coordinate * 16)));
    }

    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        VoxelShape result = first;
        for (VoxelShape other : others) {
            result = join(result, other, BooleanOp.OR);
        }
        return result;
    }

    public static VoxelShape join(VoxelShape first, VoxelShape second, BooleanOp op) {
        BitSet voxels = new BitSet();
        for (int i = 0; i < SIDE * HEIGHT * SIDE; i++) {
            if (op.apply(first.voxels.get(i), second.voxels.get(i))) {
                voxels.set(i);
            }
        }
        return new VoxelShape(voxels);
    }

    public static boolean joinIsNotEmpty(VoxelShape first, VoxelShape second, BooleanOp op) {
        return !join(first, second, op).isEmpty();
    }
}
