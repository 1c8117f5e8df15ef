// Stand-in for Blaze3D's PoseStack: only what this mod calls. A pose here is a translation and a scale.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(0, 0, 0, 1, 1, 1));
    }

    public void pushPose() {
        poses.push(poses.peek());
    }

    public void popPose() {
        poses.pop();
    }

    public void translate(float x, float y, float z) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x() + x * p.scaleX(), p.y() + y * p.scaleY(), p.z() + z * p.scaleZ(), p.scaleX(), p.scaleY(), p.scaleZ()));
    }

    public void scale(float x, float y, float z) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x(), p.y(), p.z(), p.scaleX() * x, p.scaleY() * y, p.scaleZ() * z));
    }

    public Pose last() {
        return poses.peek();
    }

    public record Pose(float x, float y, float z, float scaleX, float scaleY, float scaleZ) {
    }
}
