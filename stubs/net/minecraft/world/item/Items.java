// Stand-in for Minecraft 1.21.1's Items: only the vanilla items this mod and its tests use.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air");
    public static final Item APPLE = register("apple");
    public static final Item WHEAT_SEEDS = register("wheat_seeds");
    public static final Item PUMPKIN_PIE = register("pumpkin_pie");
    public static final Item GLASS_BOTTLE = register("glass_bottle");
    public static final Item BUCKET = register("bucket");

    /**
     * All plain items: apple and pumpkin pie have no food, unlike Minecraft.
     */
    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
