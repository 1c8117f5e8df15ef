// Stand-in for Minecraft 1.21.1's LiquidBlockContainer: only what this mod calls.
package net.minecraft.world.level.block;

/**
 * Declares neither of the game's canPlaceLiquid and placeLiquid methods.
 */
public interface LiquidBlockContainer {
}
