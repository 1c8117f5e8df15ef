// Stand-in for Minecraft 1.21.1's RootedDirtBlock: only what this mod calls.
package net.minecraft.world.level.block;

/**
 * Not bonemealable in this stub, unlike the game's rooted dirt.
 */
public class RootedDirtBlock extends Block {
    public RootedDirtBlock(Properties properties) {
        super(properties);
    }
}
