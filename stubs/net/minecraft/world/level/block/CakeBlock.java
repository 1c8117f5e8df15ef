// Stand-in for Minecraft 1.21.1's CakeBlock: only what this mod calls.
package net.minecraft.world.level.block;

/**
 * Has no BITES property, unlike the game's cake.
 */
public class CakeBlock extends Block {
    public CakeBlock(Properties properties) {
        super(properties);
    }
}
