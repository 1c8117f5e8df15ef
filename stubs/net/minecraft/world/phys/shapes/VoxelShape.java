// Stand-in for Minecraft 1.21.1's VoxelShape (a grid of 1/16 voxels, two blocks high): only what this mod calls.
package net.minecraft.world.phys.shapes;

import java.util.BitSet;

public final class VoxelShape {
    final BitSet voxels;

    VoxelShape(BitSet voxels) {
        this.voxels = voxels;
    }

    public boolean isEmpty() {
        return voxels.isEmpty();
    }
}
