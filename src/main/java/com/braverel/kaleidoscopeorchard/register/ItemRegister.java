/*
 * Registers the items of the kaleidoscope_orchard namespace through one NeoForge DeferredRegister:
 * fruits, fruit and cake slices, fruit tree and farming blocks, juice buckets, jams, cakes, wines
 * and melon blocks. Each public static field is a DeferredItem handle created while the class
 * initialises, but the item object is built later, when item registration runs. Block lookups such
 * as BlockRegister.STRAWBERRY_PLANT_BLOCK.get() sit inside suppliers because a deferred holder
 * cannot be resolved before its registry has been filled. Food values pass through buildFoodValue
 * and effects through buildEffect. None of these entries exist in game until ITEMS is attached to
 * the mod event bus.
 */
package com.braverel.kaleidoscopeorchard.register;

import com.braverel.kaleidoscopeorchard.item.EatTimeItem;
import com.braverel.kaleidoscopeorchard.item.EmptyMelonItem;
import com.braverel.kaleidoscopeorchard.item.HotCocoItem;
import com.braverel.kaleidoscopeorchard.item.JamItem;
import com.github.ysbbbbbb.kaleidoscopetavern.item.DrinkBlockItem;
import com.github.ysbbbbbb.kaleidoscopetavern.item.JuiceBucketItem;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state: loading the class runs the register calls in field order, and other
 * code resolves each handle with get() once registration is done. Three forms are mixed.
 * registerSimpleItem receives Item.Properties built immediately, so those food values are fixed at
 * class load. register takes a supplier that runs only at registration. registerSimpleBlockItem
 * receives a block handle and builds a plain BlockItem from it then. Jam and wine handles are
 * declared as DeferredItem<Item>, so get() on them returns Item and code needing JamItem or
 * DrinkBlockItem methods must cast.
 */
public class ItemRegister {

    /**
     * Every field below registers through this single register, and the string is the namespace of
     * each registry name, so "strawberry" becomes kaleidoscope_orchard:strawberry. The path passed
     * with each registration is the item's identity in saves, recipes and asset files, so renaming
     * one changes which item those refer to.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("kaleidoscope_orchard");

    /**
     * 草莓
     */
    public static final DeferredItem<Item> STRAWBERRY = ITEMS.register(
            "strawberry",
            () -> new ItemNameBlockItem(
                    BlockRegister.STRAWBERRY_PLANT_BLOCK.get(),
                    new Item.Properties().food(buildFoodValue(2, 1.2f).alwaysEdible().build())
            )
    );
    /**
     * 橙子
     */
    public static final DeferredItem<Item> ORANGE = ITEMS.registerSimpleItem(
            "orange",
            new Item.Properties().food(buildFoodValue(4, 2.4f).alwaysEdible().build())
    );
    /**
     * 奇异果
     */
    public static final DeferredItem<Item> KIWI = ITEMS.registerSimpleItem(
            "kiwi",
            new Item.Properties().food(buildFoodValue(4, 2.4f).alwaysEdible().build())
    );
    /**
     * 蓝莓
     */
    public static final DeferredItem<Item> BLUEBERRY = ITEMS.register(
            "blueberry",
            () -> new ItemNameBlockItem(
                    BlockRegister.BLUEBERRY_BUSH_BLOCK.get(),
                    new Item.Properties().food(buildFoodValue(2, 0.4f).alwaysEdible().build())
            )
    );
    /**
     * 柠檬
     */
    public static final DeferredItem<Item> LEMON = ITEMS.registerSimpleItem(
            "lemon",
            new Item.Properties().food(buildFoodValue(4, 2.4f).alwaysEdible().build())
    );

    /**
     * 苹果片
     */
    public static final DeferredItem<EatTimeItem> APPLE_SLICE = ITEMS.register(
            "apple_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(2, 1.2f).alwaysEdible().build()),
                    1 * 24
            )
    );
    /**
     * 橙子片
     */
    public static final DeferredItem<EatTimeItem> ORANGE_SLICE = ITEMS.register(
            "orange_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(2, 1.2f).alwaysEdible().build()),
                    1 * 24
            )
    );
    /**
     * 柠檬片
     */
    public static final DeferredItem<EatTimeItem> LEMON_SLICE = ITEMS.register(
            "lemon_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(2, 1.2f).alwaysEdible().build()),
                    1 * 24
            )
    );
    /**
     * 奇异果片
     */
    public static final DeferredItem<EatTimeItem> KIWI_SLICE = ITEMS.register(
            "kiwi_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(2, 1.2f).alwaysEdible().build()),
                    1 * 24
            )
    );
    /**
     * 哈密瓜片
     */
    public static final DeferredItem<EatTimeItem> CANTALOUPE_SLICE = ITEMS.register(
            "cantaloupe_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(2, 1.2f).alwaysEdible().build()),
                    1 * 24
            )
    );

    /**
     * 果树树苗
     */
    public static final DeferredItem<BlockItem> FRUIT_TREE_SAPLING = ITEMS.registerSimpleBlockItem("fruit_tree_sapling", BlockRegister.FRUIT_TREE_SAPLING_BLOCK);
    /**
     * 果树树杆
     */
    public static final DeferredItem<BlockItem> FRUIT_TREE_LOG = ITEMS.registerSimpleBlockItem("fruit_tree_log", BlockRegister.FRUIT_TREE_LOG_BLOCK);

    // 果树树叶
    public static final DeferredItem<BlockItem> FRUIT_TREE_LEAVES = ITEMS.registerSimpleBlockItem("fruit_tree_leaves", BlockRegister.FRUIT_TREE_LEAVES_BLOCK);
    /**
     * These four leaves items are tied to specific fruits, whereas FRUIT_TREE_LEAVES is generic.
     * Strawberry and blueberry have no leaves item in this class. Their fruit items are themselves
     * ItemNameBlockItems that place the plant and bush blocks while keeping the item's own name.
     */
    public static final DeferredItem<BlockItem> APPLE_LEAVES = ITEMS.registerSimpleBlockItem("apple_leaves", BlockRegister.APPLE_LEAVES_BLOCK);
    public static final DeferredItem<BlockItem> ORANGE_LEAVES = ITEMS.registerSimpleBlockItem("orange_leaves", BlockRegister.ORANGE_LEAVES_BLOCK);
    public static final DeferredItem<BlockItem> KIWI_LEAVES = ITEMS.registerSimpleBlockItem("kiwi_leaves", BlockRegister.KIWI_LEAVES_BLOCK);
    public static final DeferredItem<BlockItem> LEMON_LEAVES = ITEMS.registerSimpleBlockItem("lemon_leaves", BlockRegister.LEMON_LEAVES_BLOCK);

    /**
     * 果树根须
     */
    public static final DeferredItem<BlockItem> FRUIT_TREE_ROOT = ITEMS.registerSimpleBlockItem("fruit_tree_root", BlockRegister.FRUIT_TREE_ROOT_BLOCK);
    /**
     * 洒水器
     */
    public static final DeferredItem<BlockItem> SPRINKLER = ITEMS.registerSimpleBlockItem("sprinkler", BlockRegister.SPRINKLER_BLOCK);
    /**
     * 堆肥桶
     */
    public static final DeferredItem<BlockItem> COMPOST_BIN = ITEMS.registerSimpleBlockItem("compost_bin", BlockRegister.COMPOST_BIN_BLOCK);
    /**
     * 富营养土壤
     */
    public static final DeferredItem<BlockItem> RICH_SOIL = ITEMS.registerSimpleBlockItem("rich_soil", BlockRegister.RICH_SOIL_BLOCK);
    /**
     * 富营养农田
     */
    public static final DeferredItem<BlockItem> RICH_SOIL_FARMLAND = ITEMS.registerSimpleBlockItem("rich_soil_farmland", BlockRegister.RICH_SOIL_FARMLAND_BLOCK);
    /**
     * 草莓汁桶
     */
    public static final DeferredItem<JuiceBucketItem> STRAWBERRY_BUCKET = ITEMS.register("strawberry_bucket",
            () -> new JuiceBucketItem(FluidRegister.STRAWBERRY_JUICE));
    /**
     * 橙子汁桶
     */
    public static final DeferredItem<JuiceBucketItem> ORANGE_BUCKET = ITEMS.register("orange_bucket",
            () -> new JuiceBucketItem(FluidRegister.ORANGE_JUICE));
    /**
     * 奇异果汁桶
     */
    public static final DeferredItem<JuiceBucketItem> KIWI_BUCKET = ITEMS.register("kiwi_bucket",
            () -> new JuiceBucketItem(FluidRegister.KIWI_JUICE));
    /**
     * 蓝莓汁桶
     */
    public static final DeferredItem<JuiceBucketItem> BLUEBERRY_BUCKET = ITEMS.register("blueberry_bucket",
            () -> new JuiceBucketItem(FluidRegister.BLUEBERRY_JUICE));
    /**
     * 柠檬汁桶
     */
    public static final DeferredItem<JuiceBucketItem> LEMON_BUCKET = ITEMS.register("lemon_bucket",
            () -> new JuiceBucketItem(FluidRegister.LEMON_JUICE));

    /**
     * 西瓜汁桶
     */
    public static final DeferredItem<JuiceBucketItem> WATERMELON_BUCKET = ITEMS.register("watermelon_bucket",
            () -> new JuiceBucketItem(FluidRegister.WATERMELON_JUICE));
    /**
     * 巧克力
     */
    public static final DeferredItem<Item> CHOCOLATE = ITEMS.registerSimpleItem("chocolate", new Item.Properties()
            .food(buildFoodValue(6, 6f).alwaysEdible().build()));
    /**
     * 巧克力块
     */
    public static final DeferredItem<EatTimeItem> CHOCOLATE_PIECE = ITEMS.register("chocolate_piece",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(1, 1f).alwaysEdible().build()),
                    5
            )
    );
    /**
     * 巧克力方块
     */
    public static final DeferredItem<BlockItem> CHOCOLATE_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("chocolate_block", BlockRegister.CHOCOLATE_BLOCK);
    /**
     * 热巧克力
     */
    public static final DeferredItem<HotCocoItem> HOT_COCO = ITEMS.register("hot_coco",
            () -> new HotCocoItem(BlockRegister.HOT_COCO_BLOCK.get()));
    /**
     * 草莓果酱
     */
    public static final DeferredItem<Item> STRAWBERRY_JAM = ITEMS.register("strawberry_jam",
            () -> new JamItem(new Item.Properties()));
    /**
     * 橙子果酱
     */
    public static final DeferredItem<Item> ORANGE_JAM = ITEMS.register("orange_jam",
            () -> new JamItem(new Item.Properties()));
    /**
     * 奇异果果酱
     */
    public static final DeferredItem<Item> KIWI_JAM = ITEMS.register("kiwi_jam",
            () -> new JamItem(new Item.Properties()));
    /**
     * 蓝莓果酱
     */
    public static final DeferredItem<Item> BLUEBERRY_JAM = ITEMS.register("blueberry_jam",
            () -> new JamItem(new Item.Properties()));
    /**
     * 柠檬果酱
     */
    public static final DeferredItem<Item> LEMON_JAM = ITEMS.register("lemon_jam",
            () -> new JamItem(new Item.Properties()));
    /**
     * 甜浆果酱
     */
    public static final DeferredItem<Item> SWEET_BERRY_JAM = ITEMS.register("sweet_berry_jam",
            () -> new JamItem(new Item.Properties()));
    /**
     * 发光浆果酱
     */
    public static final DeferredItem<Item> GLOW_BERRY_JAM = ITEMS.register("glow_berry_jam",
            () -> new JamItem(new Item.Properties()));
    /**
     * 葡萄酱
     */
    public static final DeferredItem<Item> GRAPE_JAM = ITEMS.register("grape_jam",
            () -> new JamItem(new Item.Properties()));
    /**
     * 西瓜酱
     */
    public static final DeferredItem<Item> WATERMELON_JAM = ITEMS.register("watermelon_jam",
            () -> new JamItem(new Item.Properties()));
    /**
     * 蛋糕底
     */
    public static final DeferredItem<EatTimeItem> CAKE_BASE = ITEMS.register("cake_base",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(12, 2.4f).build()),
                    2 * 20
            )
    );
    /**
     * 草莓蛋糕
     */
    public static final DeferredItem<BlockItem> STRAWBERRY_CAKE = ITEMS.registerSimpleBlockItem("strawberry_cake", BlockRegister.STRAWBERRY_CAKE_BLOCK);
    /**
     * 橙子蛋糕
     */
    public static final DeferredItem<BlockItem> ORANGE_CAKE = ITEMS.registerSimpleBlockItem("orange_cake", BlockRegister.ORANGE_CAKE_BLOCK);
    /**
     * 奇异果蛋糕
     */
    public static final DeferredItem<BlockItem> KIWI_CAKE = ITEMS.registerSimpleBlockItem("kiwi_cake", BlockRegister.KIWI_CAKE_BLOCK);
    /**
     * 蓝莓蛋糕
     */
    public static final DeferredItem<BlockItem> BLUEBERRY_CAKE = ITEMS.registerSimpleBlockItem("blueberry_cake", BlockRegister.BLUEBERRY_CAKE_BLOCK);

    /**
     * 甜浆蛋糕
     */
    public static final DeferredItem<BlockItem> SWEET_BERRY_CAKE = ITEMS.registerSimpleBlockItem("sweet_berry_cake", BlockRegister.SWEET_BERRY_CAKE_BLOCK);
    /**
     * 发光浆果蛋糕
     */
    public static final DeferredItem<BlockItem> GLOW_BERRY_CAKE = ITEMS.registerSimpleBlockItem("glow_berry_cake", BlockRegister.GLOW_BERRY_CAKE_BLOCK);
    /**
     * 葡萄蛋糕
     */
    public static final DeferredItem<BlockItem> GRAPE_CAKE = ITEMS.registerSimpleBlockItem("grape_cake", BlockRegister.GRAPE_CAKE_BLOCK);
    /**
     * 巧克力蛋糕
     */
    public static final DeferredItem<BlockItem> CHOCOLATE_CAKE = ITEMS.registerSimpleBlockItem("chocolate_cake", BlockRegister.CHOCOLATE_CAKE_BLOCK);
    /**
     * 柠檬蛋糕
     */
    public static final DeferredItem<BlockItem> LEMON_CAKE = ITEMS.registerSimpleBlockItem("lemon_cake", BlockRegister.LEMON_CAKE_BLOCK);
    /**
     * 西瓜蛋糕
     */
    public static final DeferredItem<BlockItem> WATERMELON_CAKE = ITEMS.registerSimpleBlockItem("watermelon_cake", BlockRegister.WATERMELON_CAKE_BLOCK);
    /**
     * 蛋糕片
     */
    public static final DeferredItem<EatTimeItem> CAKE_SLICE = ITEMS.register("cake_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(2, 0.4f).build()),
                    1 * 24
            )
    );
    /**
     * 草莓蛋糕片
     */
    public static final DeferredItem<EatTimeItem> STRAWBERRY_CAKE_SLICE = ITEMS.register("strawberry_cake_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(4, 3f)
                            .effect(buildEffect(EffectsRegister.HIT_RECOVER_EFFECT, 1 * 120, 1), 1f).build()),
                    1 * 24
            )
    );
    /**
     * 橙子蛋糕片
     */
    public static final DeferredItem<EatTimeItem> ORANGE_CAKE_SLICE = ITEMS.register("orange_cake_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(4, 3f)
                            .effect(buildEffect(EffectsRegister.HIT_RECOVER_EFFECT, 1 * 120, 1), 1f).build()),
                    1 * 24
            )
    );
    /**
     * 奇异果蛋糕片
     */
    public static final DeferredItem<EatTimeItem> KIWI_CAKE_SLICE = ITEMS.register("kiwi_cake_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(4, 3f)
                            .effect(buildEffect(EffectsRegister.HIT_RECOVER_EFFECT, 1 * 120, 1), 1f).build()),
                    1 * 24
            )
    );
    /**
     * 蓝莓蛋糕片
     */
    public static final DeferredItem<EatTimeItem> BLUEBERRY_CAKE_SLICE = ITEMS.register("blueberry_cake_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(4, 3f)
                            .effect(buildEffect(EffectsRegister.HIT_RECOVER_EFFECT, 1 * 120, 1), 1f).build()),
                    1 * 24
            )
    );
    /**
     * 甜浆蛋糕片
     */
    public static final DeferredItem<EatTimeItem> SWEET_BERRY_CAKE_SLICE = ITEMS.register("sweet_berry_cake_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(4, 3f)
                            .effect(buildEffect(EffectsRegister.HIT_RECOVER_EFFECT, 1 * 120, 1), 1f).build()),
                    1 * 24
            )
    );
    /**
     * 发光浆果蛋糕片
     */
    public static final DeferredItem<EatTimeItem> GLOW_BERRY_CAKE_SLICE = ITEMS.register("glow_berry_cake_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(4, 3f)
                            .effect(buildEffect(EffectsRegister.HIT_RECOVER_EFFECT, 1 * 120, 1), 1f).build()),
                    1 * 24
            )
    );
    /**
     * 葡萄蛋糕片
     */
    public static final DeferredItem<EatTimeItem> GRAPE_CAKE_SLICE = ITEMS.register("grape_cake_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(4, 3f)
                            .effect(buildEffect(EffectsRegister.HIT_RECOVER_EFFECT, 1 * 120, 1), 1f).build()),
                    1 * 24
            )
    );
    /**
     * 巧克力蛋糕片
     */
    public static final DeferredItem<EatTimeItem> CHOCOLATE_CAKE_SLICE = ITEMS.register("chocolate_cake_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(4, 3f)
                            .effect(buildEffect(EffectsRegister.HIT_RECOVER_EFFECT, 1 * 120, 1), 1f).build()),
                    1 * 24
            )
    );
    /**
     * 柠檬蛋糕片
     */
    public static final DeferredItem<EatTimeItem> LEMON_CAKE_SLICE = ITEMS.register("lemon_cake_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(4, 3f)
                            .effect(buildEffect(EffectsRegister.HIT_RECOVER_EFFECT, 1 * 120, 1), 1f).build()),
                    1 * 24
            )
    );
    /**
     * 西瓜蛋糕片
     */
    public static final DeferredItem<EatTimeItem> WATERMELON_CAKE_SLICE = ITEMS.register("watermelon_cake_slice",
            () -> new EatTimeItem(
                    new Item.Properties().food(buildFoodValue(4, 3f)
                            .effect(buildEffect(EffectsRegister.HIT_RECOVER_EFFECT, 1 * 120, 1), 1f).build()),
                    1 * 24
            )
    );
    /**
     * 蓝莓酒
     */
    public static final DeferredItem<Item> BLUEBERRY_WINE = ITEMS.register("blueberry_wine",
            () -> new DrinkBlockItem(BlockRegister.BLUEBERRY_WINE_BLOCK.get()));
    /**
     * 草莓酒
     */
    public static final DeferredItem<Item> STRAWBERRY_WINE = ITEMS.register("strawberry_wine",
            () -> new DrinkBlockItem(BlockRegister.STRAWBERRY_WINE_BLOCK.get()));
    /**
     * 橙子酒
     */
    public static final DeferredItem<Item> ORANGE_WINE = ITEMS.register("orange_wine",
            () -> new DrinkBlockItem(BlockRegister.ORANGE_WINE_BLOCK.get()));
    /**
     * 奇异果酒
     */
    public static final DeferredItem<Item> KIWI_WINE = ITEMS.register("kiwi_wine",
            () -> new DrinkBlockItem(BlockRegister.KIWI_WINE_BLOCK.get()));
    /**
     * 发光蜂蜜酒
     */
    public static final DeferredItem<Item> GLOW_HONEY_WINE = ITEMS.register("glow_honey_wine",
            () -> new DrinkBlockItem(BlockRegister.GLOW_HONEY_WINE_BLOCK.get()));
    /**
     * 空西瓜
     */
    public static final DeferredItem<BlockItem> EMPTY_MELON = ITEMS.register("empty_melon",
            () -> new EmptyMelonItem(
                    BlockRegister.EMPTY_MELON_BLOCK.get(),
                    new Item.Properties()
            ));
    /**
     * 广口西瓜
     */
    public static final DeferredItem<BlockItem> OPEN_MELON = ITEMS.registerSimpleBlockItem("open_melon", BlockRegister.OPEN_MELON_BLOCK);
    /**
     * 果实西瓜
     */
    public static final DeferredItem<BlockItem> FRUIT_MELON = ITEMS.registerSimpleBlockItem("fruit_melon", BlockRegister.FRUIT_MELON_BLOCK);

    /**
     * Builds food properties from a nutrition value and the total saturation the food should give.
     * The builder's saturationModifier is a per-nutrition factor that build() multiplies by
     * nutrition and by 2, so passing saturation / 2 / nutrition makes the final saturation equal
     * the argument. For example, STRAWBERRY passes (2, 1.2f), giving a modifier of 1.2 / 2 / 2 =
     * 0.3 and a built saturation of 2 × 0.3 × 2 = 1.2. CHOCOLATE (6, 6f) gives modifier 0.5, and
     * CAKE_BASE (12, 2.4f) gives 0.1. The builder is returned unbuilt so callers can chain
     * alwaysEdible or effect before build(). The cake base and cake slices skip alwaysEdible,
     * unlike the fruits, fruit slices and chocolate.
     */
    public static FoodProperties.Builder buildFoodValue(int nutrition, float saturation) {
        // Every division is done in float because saturation is a float. With nutrition 0 the
        // modifier would come out NaN or infinite; every caller in this class passes nutrition of
        // 1 or more.
        return new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation / 2f / nutrition);
    }

    /**
     * Returns a supplier rather than an instance, so a MobEffectInstance is built only when the
     * supplier is called, and each call builds a new one. That also lets the cake slices pass the
     * EffectsRegister holder at class load. Duration is given in seconds and effectLevel counts
     * from 1. For example, each cake slice passes (HIT_RECOVER_EFFECT, 120, 1), which yields 2400
     * ticks at amplifier 0. Its food adds the effect with chance 1f, so the effect is granted
     * every time a slice is eaten.
     */
    public static Supplier<MobEffectInstance> buildEffect(Holder<MobEffect> effect, int duration, int effectLevel) {
        // One second is 20 ticks, and amplifiers start at 0, so level 1 maps to amplifier 0 and
        // level 2 to amplifier 1. A level of 0 would give amplifier -1. Durations above about 107
        // million seconds overflow the int multiplication.
        return () -> new MobEffectInstance(effect, duration * 20, effectLevel - 1);
    }
}
