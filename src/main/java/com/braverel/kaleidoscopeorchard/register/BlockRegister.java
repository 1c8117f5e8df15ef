/*
 * Declares each block as a deferred holder on one block register; the suppliers run only when that
 * register fires, not when the class loads. Saplings, leaves, a log and a root make up the fruit
 * trees, followed by soils, two crops, cakes, plain decorative blocks and Tavern drink blocks for
 * wines. Other code reaches the blocks through these static holders, so calling get() on them
 * belongs after the block registry is filled.
 */
package com.braverel.kaleidoscopeorchard.register;

import com.braverel.kaleidoscopeorchard.KaleidoscopeOrchard;
import com.braverel.kaleidoscopeorchard.block.CompostBinBlock;
import com.braverel.kaleidoscopeorchard.block.FruitLeavesBlock;
import com.braverel.kaleidoscopeorchard.block.FruitTreeLeavesBlock;
import com.braverel.kaleidoscopeorchard.block.FruitTreeLogBlock;
import com.braverel.kaleidoscopeorchard.block.FruitTreeRootBlock;
import com.braverel.kaleidoscopeorchard.block.FruitTreeSaplingBlock;
import com.braverel.kaleidoscopeorchard.block.RichSoilBlock;
import com.braverel.kaleidoscopeorchard.block.RichSoilFarmlandBlock;
import com.braverel.kaleidoscopeorchard.block.SprinklerBlock;
import com.braverel.kaleidoscopeorchard.init.OrchardTreeGrower;
import com.github.ysbbbbbb.kaleidoscopetavern.block.brew.DrinkBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers every block of the mod; each id is the field name without "_BLOCK", lower-cased. The
 * register must be attached to the mod event bus, and blocks are created before items, which read
 * them in their own suppliers.
 */
public class BlockRegister {
    /**
     * Must stay declared above every holder field: static initializers run top to bottom, and each
     * later field calls BLOCKS.register, which would hit a null register otherwise.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(KaleidoscopeOrchard.MODID);
    /**
     * The mod has no block entity of its own; the wine blocks use Tavern's drink block entity.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, KaleidoscopeOrchard.MODID);

    // trees
    public static final DeferredBlock<FruitTreeSaplingBlock> FRUIT_TREE_SAPLING_BLOCK = BLOCKS.register("fruit_tree_sapling", () -> new FruitTreeSaplingBlock(OrchardTreeGrower.FRUIT_TREE_GROWER));
    /**
     * The fruit-specific saplings are plain vanilla saplings with default properties, each with
     * its own grower from OrchardTreeGrower; only the fruit tree sapling above reacts to items,
     * through FruitTreeSaplingBlock's transformation table.
     */
    public static final DeferredBlock<SaplingBlock> ORANGE_SAPLING_BLOCK = BLOCKS.register("orange_sapling", () -> new SaplingBlock(OrchardTreeGrower.ORANGE_TREE_GROWER, BlockBehaviour.Properties.of()));
    public static final DeferredBlock<SaplingBlock> KIWI_SAPLING_BLOCK = BLOCKS.register("kiwi_sapling", () -> new SaplingBlock(OrchardTreeGrower.KIWI_TREE_GROWER, BlockBehaviour.Properties.of()));
    public static final DeferredBlock<SaplingBlock> LEMON_SAPLING_BLOCK = BLOCKS.register("lemon_sapling", () -> new SaplingBlock(OrchardTreeGrower.LEMON_TREE_GROWER, BlockBehaviour.Properties.of()));
    /**
     * Stripping with an axe turns this log into vanilla stripped oak and keeps its axis, as
     * FruitTreeTest checks.
     */
    public static final DeferredBlock<FruitTreeLogBlock> FRUIT_TREE_LOG_BLOCK = BLOCKS.register("fruit_tree_log", () -> new FruitTreeLogBlock(Blocks.STRIPPED_OAK_LOG));
    public static final DeferredBlock<FruitTreeLeavesBlock> FRUIT_TREE_LEAVES_BLOCK = BLOCKS.register("fruit_tree_leaves", FruitTreeLeavesBlock::new);
    /**
     * Items.APPLE is a plain item, so it is wrapped in a lambda to give the same supplier shape
     * that the other leaves get from their ItemRegister holders.
     */
    public static final DeferredBlock<FruitLeavesBlock> APPLE_LEAVES_BLOCK = BLOCKS.register("apple_leaves", () -> new FruitLeavesBlock(() -> Items.APPLE));
    /**
     * The holder is passed rather than its item, so the orange item need not exist when these
     * leaves are constructed during block registration.
     */
    public static final DeferredBlock<FruitLeavesBlock> ORANGE_LEAVES_BLOCK = BLOCKS.register("orange_leaves", () -> new FruitLeavesBlock(ItemRegister.ORANGE));
    public static final DeferredBlock<FruitLeavesBlock> KIWI_LEAVES_BLOCK = BLOCKS.register("kiwi_leaves", () -> new FruitLeavesBlock(ItemRegister.KIWI));
    public static final DeferredBlock<FruitLeavesBlock> LEMON_LEAVES_BLOCK = BLOCKS.register("lemon_leaves", () -> new FruitLeavesBlock(ItemRegister.LEMON));
    public static final DeferredBlock<FruitTreeRootBlock> FRUIT_TREE_ROOT_BLOCK = BLOCKS.register("fruit_tree_root", FruitTreeRootBlock::new);

    // soils
    public static final DeferredBlock<CompostBinBlock> COMPOST_BIN_BLOCK = BLOCKS.register("compost_bin", CompostBinBlock::new);
    /**
     * Rich soil is what the compost bin yields and what fruit tree roots draw fertility from,
     * falling to podzol and then dirt as it is used (see FruitTreeTest).
     */
    public static final DeferredBlock<RichSoilBlock> RICH_SOIL_BLOCK = BLOCKS.register("rich_soil", RichSoilBlock::new);
    public static final DeferredBlock<RichSoilFarmlandBlock> RICH_SOIL_FARMLAND_BLOCK = BLOCKS.register("rich_soil_farmland", RichSoilFarmlandBlock::new);
    public static final DeferredBlock<SprinklerBlock> SPRINKLER_BLOCK = BLOCKS.register("sprinkler", SprinklerBlock::new);

    // plants
    public static final DeferredBlock<CropBlock> STRAWBERRY_PLANT_BLOCK = BLOCKS.register("strawberry_plant", () -> new CropBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SUGAR_CANE)));
    public static final DeferredBlock<CropBlock> BLUEBERRY_BUSH_BLOCK = BLOCKS.register("blueberry_bush", () -> new CropBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SUGAR_CANE)));

    // cakes
    public static final DeferredBlock<CakeBlock> STRAWBERRY_CAKE_BLOCK = registerCake("strawberry_cake");
    public static final DeferredBlock<CakeBlock> ORANGE_CAKE_BLOCK = registerCake("orange_cake");
    public static final DeferredBlock<CakeBlock> KIWI_CAKE_BLOCK = registerCake("kiwi_cake");
    public static final DeferredBlock<CakeBlock> BLUEBERRY_CAKE_BLOCK = registerCake("blueberry_cake");
    public static final DeferredBlock<CakeBlock> SWEET_BERRY_CAKE_BLOCK = registerCake("sweet_berry_cake");
    public static final DeferredBlock<CakeBlock> GLOW_BERRY_CAKE_BLOCK = registerCake("glow_berry_cake");
    public static final DeferredBlock<CakeBlock> GRAPE_CAKE_BLOCK = registerCake("grape_cake");
    public static final DeferredBlock<CakeBlock> CHOCOLATE_CAKE_BLOCK = registerCake("chocolate_cake");
    public static final DeferredBlock<CakeBlock> LEMON_CAKE_BLOCK = registerCake("lemon_cake");
    public static final DeferredBlock<CakeBlock> WATERMELON_CAKE_BLOCK = registerCake("watermelon_cake");

    // chocolate, hot coco and melons
    public static final DeferredBlock<Block> CHOCOLATE_BLOCK = BLOCKS.register("chocolate_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * A plain Block with cake properties copied: it gets the cake's material settings but none of
     * CakeBlock's behaviour.
     */
    public static final DeferredBlock<Block> HOT_COCO_BLOCK = BLOCKS.register("hot_coco", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.CAKE)));
    /**
     * The three melon variants are plain blocks sharing a copy of the vanilla melon's properties,
     * with no behaviour beyond Block's.
     */
    public static final DeferredBlock<Block> EMPTY_MELON_BLOCK = BLOCKS.register("empty_melon", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.MELON)));
    public static final DeferredBlock<Block> OPEN_MELON_BLOCK = BLOCKS.register("open_melon", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.MELON)));
    public static final DeferredBlock<Block> FRUIT_MELON_BLOCK = BLOCKS.register("fruit_melon", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.MELON)));

    // wines: Tavern's drink block, whose block entity DrinkBlockEntityInjectorEvent extends to them
    public static final DeferredBlock<DrinkBlock> STRAWBERRY_WINE_BLOCK = BLOCKS.register("strawberry_wine", DrinkBlock::new);
    /**
     * Each wine is a separate DrinkBlock built from its no-argument constructor; here they differ
     * only by id.
     */
    public static final DeferredBlock<DrinkBlock> ORANGE_WINE_BLOCK = BLOCKS.register("orange_wine", DrinkBlock::new);
    public static final DeferredBlock<DrinkBlock> KIWI_WINE_BLOCK = BLOCKS.register("kiwi_wine", DrinkBlock::new);
    public static final DeferredBlock<DrinkBlock> BLUEBERRY_WINE_BLOCK = BLOCKS.register("blueberry_wine", DrinkBlock::new);
    public static final DeferredBlock<DrinkBlock> GLOW_HONEY_WINE_BLOCK = BLOCKS.register("glow_honey_wine", DrinkBlock::new);

    /**
     * Registers a cake under the given id as-is, with a full copy of vanilla cake properties;
     * every cake field above goes through here, so a change to cake settings belongs in this one
     * place.
     */
    private static DeferredBlock<CakeBlock> registerCake(String name) {
        return BLOCKS.register(name, () -> new CakeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CAKE)));
    }
}
