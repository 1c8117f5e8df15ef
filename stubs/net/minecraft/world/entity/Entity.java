// Stand-in for Minecraft 1.21.1's Entity: only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    private float yRot;
    /** How a block the entity is stuck in scales its motion; the game reads it on the next move. */
    public Vec3 stuckSpeedMultiplier = Vec3.ZERO;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }

    public void makeStuckInBlock(BlockState state, Vec3 motionMultiplier) {
        this.stuckSpeedMultiplier = motionMultiplier;
    }
}
