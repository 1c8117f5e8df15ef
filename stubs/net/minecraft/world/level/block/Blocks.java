// Stand-in for Minecraft 1.21.1's Blocks: only the vanilla blocks this mod and its tests use.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Registers each block under the minecraft namespace with blank properties. Minecraft sets
 * hardness, sound and more, and uses its own classes where this stub uses a plain Block: AirBlock
 * for air, LiquidBlock for water, GrassBlock, PumpkinBlock and BarrelBlock.
 */
public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of()));
    public static final Block DIRT = register("dirt", new Block(Properties.of()));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(Properties.of()));
    public static final Block PODZOL = register("podzol", new Block(Properties.of()));
    public static final Block ROOTED_DIRT = register("rooted_dirt", new RootedDirtBlock(Properties.of()));
    public static final Block FARMLAND = register("farmland", new FarmBlock(Properties.of()));
    public static final Block WATER = register("water", new Block(Properties.of()));
    public static final Block OAK_LOG = register("oak_log", new RotatedPillarBlock(Properties.of()));
    public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log", new RotatedPillarBlock(Properties.of()));
    public static final Block AZALEA_LEAVES = register("azalea_leaves", new LeavesBlock(Properties.of()));
    public static final Block SUGAR_CANE = register("sugar_cane", new SugarCaneBlock(Properties.of()));
    public static final Block MELON = register("melon", new Block(Properties.of()));
    public static final Block PUMPKIN = register("pumpkin", new Block(Properties.of()));
    public static final Block ATTACHED_MELON_STEM = register("attached_melon_stem", new AttachedStemBlock(Properties.of()));
    public static final Block ATTACHED_PUMPKIN_STEM = register("attached_pumpkin_stem", new AttachedStemBlock(Properties.of()));
    public static final Block PUMPKIN_STEM = register("pumpkin_stem", new StemBlock(key("pumpkin"), key("attached_pumpkin_stem"), Properties.of()));
    public static final Block FIRE = register("fire", new FireBlock(Properties.of()));
    public static final Block COMPOSTER = register("composter", new ComposterBlock(Properties.of()));
    public static final Block BARREL = register("barrel", new Block(Properties.of()));
    public static final Block CAKE = register("cake", new CakeBlock(Properties.of()));

    private static ResourceKey<Block> key(String name) {
        return ResourceKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name));
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
