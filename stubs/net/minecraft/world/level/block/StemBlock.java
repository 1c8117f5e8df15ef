// Stand-in for Minecraft 1.21.1's StemBlock: only what this mod calls. Here it grows like a crop
// (on farmland, bone meal +1 age, a valid target only below age 7); the game makes the fruit
// from the two keys below.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceKey;

public class StemBlock extends CropBlock {
    private final ResourceKey<Block> fruit;
    private final ResourceKey<Block> attachedStem;

    public StemBlock(ResourceKey<Block> fruit, ResourceKey<Block> attachedStem, Properties properties) {
        super(properties);
        this.fruit = fruit;
        this.attachedStem = attachedStem;
    }
}
