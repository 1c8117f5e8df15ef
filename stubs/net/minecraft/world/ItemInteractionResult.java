// Stand-in for Minecraft 1.21.1's ItemInteractionResult: only what this mod calls.
package net.minecraft.world;

public enum ItemInteractionResult {
    SUCCESS, PASS_TO_DEFAULT_BLOCK_INTERACTION
}
