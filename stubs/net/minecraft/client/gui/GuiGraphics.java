// Stand-in for Minecraft 1.21.1's GuiGraphics (no renderer here): only what this mod calls. It
// keeps the pose and each blit, so a caller can read what was drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    public final List<Blit> blits = new ArrayList<>();

    public PoseStack pose() {
        return pose;
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, int width, int height, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        blits.add(new Blit(atlasLocation, x, y, width, height, uOffset, vOffset, uWidth, vHeight, textureWidth, textureHeight, pose.last()));
    }

    public record Blit(ResourceLocation atlasLocation, int x, int y, int width, int height, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight, PoseStack.Pose pose) {
    }
}
