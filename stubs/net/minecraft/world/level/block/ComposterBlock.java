// Stand-in for Minecraft 1.21.1's ComposterBlock: only what this mod calls, with a few vanilla compostables.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ComposterBlock extends Block {
    private static final Map<Item, Float> COMPOSTABLES = Map.of(Items.WHEAT_SEEDS, 0.3F, Items.APPLE, 0.65F, Items.PUMPKIN_PIE, 1.0F);

    public ComposterBlock(Properties properties) {
        super(properties);
    }

    public static float getValue(ItemStack stack) {
        // Anything but these three items gives 0 in this stub; the game lists many more
        // compostables.
        return COMPOSTABLES.getOrDefault(stack.getItem(), 0.0F);
    }
}
