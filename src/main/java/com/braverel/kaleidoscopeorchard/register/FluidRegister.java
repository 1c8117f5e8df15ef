/*
 * Declares every juice and jam fluid of the mod and registers them through two NeoForge deferred
 * registers under the kaleidoscope_orchard namespace. Each of the six juices and nine jams gets an
 * ID, a JuiceFluidType, a still source fluid and a flowing fluid. A private properties method ties
 * those three suppliers together so the source and flowing variants can find each other and their
 * shared type. Construction is lazy: the lambdas passed to register run only when the registries
 * fire, by which time every static field of the class is assigned. Juice properties also name a
 * bucket item from ItemRegister, while jam properties do not.
 */
package com.braverel.kaleidoscopeorchard.register;

import com.braverel.kaleidoscopeorchard.KaleidoscopeOrchard;
import com.github.ysbbbbbb.kaleidoscopetavern.fluid.JuiceFluidType;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * All members are static, and loading the class runs the register calls below in field order;
 * those calls only queue entries and build nothing yet.
 */
public class FluidRegister {
    /**
     * Fluid types go to NeoForge's own registry, not the vanilla one, and each name must be unique
     * within this register or the second register call with that name fails.
     */
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, "kaleidoscope_orchard");
    /**
     * Source and flowing fluids go to the vanilla fluid registry, so a fluid type and its source
     * can share a name such as strawberry_juice without clashing, because they sit in different
     * registries.
     */
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(BuiltInRegistries.FLUID, "kaleidoscope_orchard");

    /**
     * The ID is only handed to JuiceFluidType below; the register names are separate string
     * literals, so renaming one does not rename the other.
     */
    public static final ResourceLocation STRAWBERRY_JUICE_ID = KaleidoscopeOrchard.path("strawberry_juice");
    /**
     * Every type in this class is built the same way, from its ID and a second argument of 0. The
     * type object is not created until the registry calls this supplier.
     */
    public static final Supplier<FluidType> STRAWBERRY_JUICE_TYPE = FLUID_TYPES.register("strawberry_juice", () -> new JuiceFluidType(STRAWBERRY_JUICE_ID, 0));
    /**
     * Other code holds the returned supplier, and calling get on it before registration has run
     * fails. The properties are built inside the lambda because they point at
     * FLOWING_STRAWBERRY_JUICE, which is still null when this line runs during class loading.
     */
    public static final Supplier<BaseFlowingFluid.Source> STRAWBERRY_JUICE = FLUIDS.register("strawberry_juice", () -> new BaseFlowingFluid.Source(strawberryProperties()));
    /**
     * Builds its own Properties instance, but from the same three suppliers as the source, so both
     * variants resolve to each other and to one type.
     */
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_STRAWBERRY_JUICE = FLUIDS.register("flowing_strawberry_juice", () -> new BaseFlowingFluid.Flowing(strawberryProperties()));

    /**
     * The remaining juices repeat the strawberry pattern: one ID, one type, a source named after
     * the ID's path, and a flowing variant with the flowing_ prefix.
     */
    public static final ResourceLocation ORANGE_JUICE_ID = KaleidoscopeOrchard.path("orange_juice");
    public static final Supplier<FluidType> ORANGE_JUICE_TYPE = FLUID_TYPES.register("orange_juice", () -> new JuiceFluidType(ORANGE_JUICE_ID, 0));
    public static final Supplier<BaseFlowingFluid.Source> ORANGE_JUICE = FLUIDS.register("orange_juice", () -> new BaseFlowingFluid.Source(orangeProperties()));
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_ORANGE_JUICE = FLUIDS.register("flowing_orange_juice", () -> new BaseFlowingFluid.Flowing(orangeProperties()));

    public static final ResourceLocation KIWI_JUICE_ID = KaleidoscopeOrchard.path("kiwi_juice");
    public static final Supplier<FluidType> KIWI_JUICE_TYPE = FLUID_TYPES.register("kiwi_juice", () -> new JuiceFluidType(KIWI_JUICE_ID, 0));
    public static final Supplier<BaseFlowingFluid.Source> KIWI_JUICE = FLUIDS.register("kiwi_juice", () -> new BaseFlowingFluid.Source(kiwiProperties()));
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_KIWI_JUICE = FLUIDS.register("flowing_kiwi_juice", () -> new BaseFlowingFluid.Flowing(kiwiProperties()));

    public static final ResourceLocation BLUEBERRY_JUICE_ID = KaleidoscopeOrchard.path("blueberry_juice");
    public static final Supplier<FluidType> BLUEBERRY_JUICE_TYPE = FLUID_TYPES.register("blueberry_juice", () -> new JuiceFluidType(BLUEBERRY_JUICE_ID, 0));
    public static final Supplier<BaseFlowingFluid.Source> BLUEBERRY_JUICE = FLUIDS.register("blueberry_juice", () -> new BaseFlowingFluid.Source(blueberryProperties()));
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_BLUEBERRY_JUICE = FLUIDS.register("flowing_blueberry_juice", () -> new BaseFlowingFluid.Flowing(blueberryProperties()));

    public static final ResourceLocation LEMON_JUICE_ID = KaleidoscopeOrchard.path("lemon_juice");
    public static final Supplier<FluidType> LEMON_JUICE_TYPE = FLUID_TYPES.register("lemon_juice", () -> new JuiceFluidType(LEMON_JUICE_ID, 0));
    public static final Supplier<BaseFlowingFluid.Source> LEMON_JUICE = FLUIDS.register("lemon_juice", () -> new BaseFlowingFluid.Source(lemonProperties()));
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_LEMON_JUICE = FLUIDS.register("flowing_lemon_juice", () -> new BaseFlowingFluid.Flowing(lemonProperties()));

    public static final ResourceLocation WATERMELON_JUICE_ID = KaleidoscopeOrchard.path("watermelon_juice");
    public static final Supplier<FluidType> WATERMELON_JUICE_TYPE = FLUID_TYPES.register("watermelon_juice", () -> new JuiceFluidType(WATERMELON_JUICE_ID, 0));
    public static final Supplier<BaseFlowingFluid.Source> WATERMELON_JUICE = FLUIDS.register("watermelon_juice", () -> new BaseFlowingFluid.Source(watermelonProperties()));
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_WATERMELON_JUICE = FLUIDS.register("flowing_watermelon_juice", () -> new BaseFlowingFluid.Flowing(watermelonProperties()));

    /**
     * Jams follow the same four-field pattern as the juices and also use JuiceFluidType; only
     * their properties methods differ, because they set no bucket.
     */
    public static final ResourceLocation STRAWBERRY_JAM_ID = KaleidoscopeOrchard.path("strawberry_jam");
    public static final Supplier<FluidType> STRAWBERRY_JAM_TYPE = FLUID_TYPES.register("strawberry_jam", () -> new JuiceFluidType(STRAWBERRY_JAM_ID, 0));
    public static final Supplier<BaseFlowingFluid.Source> STRAWBERRY_JAM = FLUIDS.register("strawberry_jam", () -> new BaseFlowingFluid.Source(strawberryJamProperties()));
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_STRAWBERRY_JAM = FLUIDS.register("flowing_strawberry_jam", () -> new BaseFlowingFluid.Flowing(strawberryJamProperties()));

    public static final ResourceLocation ORANGE_JAM_ID = KaleidoscopeOrchard.path("orange_jam");
    public static final Supplier<FluidType> ORANGE_JAM_TYPE = FLUID_TYPES.register("orange_jam", () -> new JuiceFluidType(ORANGE_JAM_ID, 0));
    public static final Supplier<BaseFlowingFluid.Source> ORANGE_JAM = FLUIDS.register("orange_jam", () -> new BaseFlowingFluid.Source(orangeJamProperties()));
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_ORANGE_JAM = FLUIDS.register("flowing_orange_jam", () -> new BaseFlowingFluid.Flowing(orangeJamProperties()));

    public static final ResourceLocation LEMON_JAM_ID = KaleidoscopeOrchard.path("lemon_jam");
    public static final Supplier<FluidType> LEMON_JAM_TYPE = FLUID_TYPES.register("lemon_jam", () -> new JuiceFluidType(LEMON_JAM_ID, 0));
    public static final Supplier<BaseFlowingFluid.Source> LEMON_JAM = FLUIDS.register("lemon_jam", () -> new BaseFlowingFluid.Source(lemonJamProperties()));
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_LEMON_JAM = FLUIDS.register("flowing_lemon_jam", () -> new BaseFlowingFluid.Flowing(lemonJamProperties()));

    public static final ResourceLocation KIWI_JAM_ID = KaleidoscopeOrchard.path("kiwi_jam");
    public static final Supplier<FluidType> KIWI_JAM_TYPE = FLUID_TYPES.register("kiwi_jam", () -> new JuiceFluidType(KIWI_JAM_ID, 0));
    public static final Supplier<BaseFlowingFluid.Source> KIWI_JAM = FLUIDS.register("kiwi_jam", () -> new BaseFlowingFluid.Source(kiwiJamProperties()));
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_KIWI_JAM = FLUIDS.register("flowing_kiwi_jam", () -> new BaseFlowingFluid.Flowing(kiwiJamProperties()));

    public static final ResourceLocation BLUEBERRY_JAM_ID = KaleidoscopeOrchard.path("blueberry_jam");
    public static final Supplier<FluidType> BLUEBERRY_JAM_TYPE = FLUID_TYPES.register("blueberry_jam", () -> new JuiceFluidType(BLUEBERRY_JAM_ID, 0));
    public static final Supplier<BaseFlowingFluid.Source> BLUEBERRY_JAM = FLUIDS.register("blueberry_jam", () -> new BaseFlowingFluid.Source(blueberryJamProperties()));
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_BLUEBERRY_JAM = FLUIDS.register("flowing_blueberry_jam", () -> new BaseFlowingFluid.Flowing(blueberryJamProperties()));

    public static final ResourceLocation SWEET_BERRIES_JAM_ID = KaleidoscopeOrchard.path("sweet_berries_jam");
    public static final Supplier<FluidType> SWEET_BERRIES_JAM_TYPE = FLUID_TYPES.register("sweet_berries_jam", () -> new JuiceFluidType(SWEET_BERRIES_JAM_ID, 0));
    public static final Supplier<BaseFlowingFluid.Source> SWEET_BERRIES_JAM = FLUIDS.register("sweet_berries_jam", () -> new BaseFlowingFluid.Source(sweetBerriesJamProperties()));
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_SWEET_BERRIES_JAM = FLUIDS.register("flowing_sweet_berries_jam", () -> new BaseFlowingFluid.Flowing(sweetBerriesJamProperties()));

    public static final ResourceLocation GLOW_BERRIES_JAM_ID = KaleidoscopeOrchard.path("glow_berries_jam");
    public static final Supplier<FluidType> GLOW_BERRIES_JAM_TYPE = FLUID_TYPES.register("glow_berries_jam", () -> new JuiceFluidType(GLOW_BERRIES_JAM_ID, 0));
    public static final Supplier<BaseFlowingFluid.Source> GLOW_BERRIES_JAM = FLUIDS.register("glow_berries_jam", () -> new BaseFlowingFluid.Source(glowBerriesJamProperties()));
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_GLOW_BERRIES_JAM = FLUIDS.register("flowing_glow_berries_jam", () -> new BaseFlowingFluid.Flowing(glowBerriesJamProperties()));

    public static final ResourceLocation WATERMELON_JAM_ID = KaleidoscopeOrchard.path("watermelon_jam");
    public static final Supplier<FluidType> WATERMELON_JAM_TYPE = FLUID_TYPES.register("watermelon_jam", () -> new JuiceFluidType(WATERMELON_JAM_ID, 0));
    public static final Supplier<BaseFlowingFluid.Source> WATERMELON_JAM = FLUIDS.register("watermelon_jam", () -> new BaseFlowingFluid.Source(watermelonJamProperties()));
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_WATERMELON_JAM = FLUIDS.register("flowing_watermelon_jam", () -> new BaseFlowingFluid.Flowing(watermelonJamProperties()));

    /**
     * Grape appears only as a jam, so there is no grape juice group and no grape properties method
     * with a bucket.
     */
    public static final ResourceLocation GRAPE_JAM_ID = KaleidoscopeOrchard.path("grape_jam");
    public static final Supplier<FluidType> GRAPE_JAM_TYPE = FLUID_TYPES.register("grape_jam", () -> new JuiceFluidType(GRAPE_JAM_ID, 0));
    public static final Supplier<BaseFlowingFluid.Source> GRAPE_JAM = FLUIDS.register("grape_jam", () -> new BaseFlowingFluid.Source(grapeJamProperties()));
    public static final Supplier<BaseFlowingFluid.Flowing> FLOWING_GRAPE_JAM = FLUIDS.register("flowing_grape_jam", () -> new BaseFlowingFluid.Flowing(grapeJamProperties()));

    /**
     * Called twice per juice, once by each fluid lambda, so each call returns a new Properties
     * object. The three suppliers are resolved only later, when the fluid asks for its type or its
     * counterpart. The bucket supplier comes from ItemRegister, so that item entry must be
     * registered by the time the bucket is requested.
     */
    private static BaseFlowingFluid.Properties strawberryProperties() {
        return new BaseFlowingFluid.Properties(STRAWBERRY_JUICE_TYPE, STRAWBERRY_JUICE, FLOWING_STRAWBERRY_JUICE).bucket(ItemRegister.STRAWBERRY_BUCKET);
    }

    private static BaseFlowingFluid.Properties orangeProperties() {
        return new BaseFlowingFluid.Properties(ORANGE_JUICE_TYPE, ORANGE_JUICE, FLOWING_ORANGE_JUICE).bucket(ItemRegister.ORANGE_BUCKET);
    }

    private static BaseFlowingFluid.Properties kiwiProperties() {
        return new BaseFlowingFluid.Properties(KIWI_JUICE_TYPE, KIWI_JUICE, FLOWING_KIWI_JUICE).bucket(ItemRegister.KIWI_BUCKET);
    }

    private static BaseFlowingFluid.Properties blueberryProperties() {
        return new BaseFlowingFluid.Properties(BLUEBERRY_JUICE_TYPE, BLUEBERRY_JUICE, FLOWING_BLUEBERRY_JUICE).bucket(ItemRegister.BLUEBERRY_BUCKET);
    }

    private static BaseFlowingFluid.Properties lemonProperties() {
        return new BaseFlowingFluid.Properties(LEMON_JUICE_TYPE, LEMON_JUICE, FLOWING_LEMON_JUICE).bucket(ItemRegister.LEMON_BUCKET);
    }

    private static BaseFlowingFluid.Properties watermelonProperties() {
        return new BaseFlowingFluid.Properties(WATERMELON_JUICE_TYPE, WATERMELON_JUICE, FLOWING_WATERMELON_JUICE).bucket(ItemRegister.WATERMELON_BUCKET);
    }

    /**
     * Unlike the juice methods, jam properties set no bucket, so BaseFlowingFluid reports no
     * bucket item for these fluids. Adding one means chaining bucket with a supplier from
     * ItemRegister, as the juice methods do.
     */
    private static BaseFlowingFluid.Properties strawberryJamProperties() {
        return new BaseFlowingFluid.Properties(STRAWBERRY_JAM_TYPE, STRAWBERRY_JAM, FLOWING_STRAWBERRY_JAM);
    }

    private static BaseFlowingFluid.Properties orangeJamProperties() {
        return new BaseFlowingFluid.Properties(ORANGE_JAM_TYPE, ORANGE_JAM, FLOWING_ORANGE_JAM);
    }

    private static BaseFlowingFluid.Properties lemonJamProperties() {
        return new BaseFlowingFluid.Properties(LEMON_JAM_TYPE, LEMON_JAM, FLOWING_LEMON_JAM);
    }

    private static BaseFlowingFluid.Properties kiwiJamProperties() {
        return new BaseFlowingFluid.Properties(KIWI_JAM_TYPE, KIWI_JAM, FLOWING_KIWI_JAM);
    }

    private static BaseFlowingFluid.Properties blueberryJamProperties() {
        return new BaseFlowingFluid.Properties(BLUEBERRY_JAM_TYPE, BLUEBERRY_JAM, FLOWING_BLUEBERRY_JAM);
    }

    private static BaseFlowingFluid.Properties sweetBerriesJamProperties() {
        return new BaseFlowingFluid.Properties(SWEET_BERRIES_JAM_TYPE, SWEET_BERRIES_JAM, FLOWING_SWEET_BERRIES_JAM);
    }

    private static BaseFlowingFluid.Properties glowBerriesJamProperties() {
        return new BaseFlowingFluid.Properties(GLOW_BERRIES_JAM_TYPE, GLOW_BERRIES_JAM, FLOWING_GLOW_BERRIES_JAM);
    }

    private static BaseFlowingFluid.Properties watermelonJamProperties() {
        return new BaseFlowingFluid.Properties(WATERMELON_JAM_TYPE, WATERMELON_JAM, FLOWING_WATERMELON_JAM);
    }

    /**
     * Each properties method must pass its own group's type, source and flowing suppliers in that
     * order. Mixing groups, for example grape with watermelon, would make a flowing fluid turn
     * into the wrong source.
     */
    private static BaseFlowingFluid.Properties grapeJamProperties() {
        return new BaseFlowingFluid.Properties(GRAPE_JAM_TYPE, GRAPE_JAM, FLOWING_GRAPE_JAM);
    }
}
