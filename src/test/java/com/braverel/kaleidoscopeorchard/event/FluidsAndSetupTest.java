/*
 * Checks the fruit fluids and the common-setup registrations. One map ties each juice bucket to
 * its juice, and another ties each jam jar to its jam. Full buckets give 1000 of their fluid and
 * become empty buckets. Jars give exactly 500 and become glass bottles, and they refuse any other
 * drain or any fill. Other tests check the source and flowing fluid pairs and their buckets. They
 * also check the soup bases registered with the cookery mod and the block entity type of the
 * tavern mod's drink block.
 */
package com.braverel.kaleidoscopeorchard.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braverel.kaleidoscopeorchard.KaleidoscopeOrchard;
import com.braverel.kaleidoscopeorchard.item.JamItem;
import com.braverel.kaleidoscopeorchard.register.BlockRegister;
import com.braverel.kaleidoscopeorchard.register.FluidRegister;
import com.braverel.kaleidoscopeorchard.register.ItemRegister;
import com.github.ysbbbbbb.kaleidoscopecookery.crafting.soupbase.SoupBaseManager;
import com.github.ysbbbbbb.kaleidoscopetavern.KaleidoscopeTavern;
import com.github.ysbbbbbb.kaleidoscopetavern.init.ModBlocks;
import com.github.ysbbbbbb.kaleidoscopetavern.init.ModItems;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FluidsAndSetupTest {
    /**
     * Six juice buckets, each keyed by its item supplier and mapped to the source fluid it must
     * hold.
     */
    private final Map<Supplier<? extends Item>, BaseFlowingFluid> juices = Map.of(ItemRegister.STRAWBERRY_BUCKET, FluidRegister.STRAWBERRY_JUICE.get(),
            ItemRegister.ORANGE_BUCKET, FluidRegister.ORANGE_JUICE.get(), ItemRegister.KIWI_BUCKET, FluidRegister.KIWI_JUICE.get(),
            ItemRegister.BLUEBERRY_BUCKET, FluidRegister.BLUEBERRY_JUICE.get(), ItemRegister.LEMON_BUCKET, FluidRegister.LEMON_JUICE.get(),
            ItemRegister.WATERMELON_BUCKET, FluidRegister.WATERMELON_JUICE.get());
    /**
     * Nine jam jars and their fluids. The item and fluid names do not always match, as with sweet
     * berry jam and sweet berries jam.
     */
    private final Map<Supplier<? extends Item>, BaseFlowingFluid> jams = Map.of(ItemRegister.STRAWBERRY_JAM, FluidRegister.STRAWBERRY_JAM.get(),
            ItemRegister.ORANGE_JAM, FluidRegister.ORANGE_JAM.get(), ItemRegister.KIWI_JAM, FluidRegister.KIWI_JAM.get(),
            ItemRegister.BLUEBERRY_JAM, FluidRegister.BLUEBERRY_JAM.get(), ItemRegister.LEMON_JAM, FluidRegister.LEMON_JAM.get(),
            ItemRegister.SWEET_BERRY_JAM, FluidRegister.SWEET_BERRIES_JAM.get(), ItemRegister.GLOW_BERRY_JAM, FluidRegister.GLOW_BERRIES_JAM.get(),
            ItemRegister.WATERMELON_JAM, FluidRegister.WATERMELON_JAM.get(), ItemRegister.GRAPE_JAM, FluidRegister.GRAPE_JAM.get());

    @BeforeAll
    static void load() {
        ModLoader.load(Dist.CLIENT);
    }

    /**
     * Gets the stack's item fluid handler capability. Every drain and fill in these tests goes
     * through it.
     */
    private static IFluidHandlerItem handler(ItemStack stack) {
        return stack.getCapability(Capabilities.FluidHandler.ITEM);
    }

    @Test
    void bucketsAndJarsDrainTheirOwnFluid() {
        juices.forEach((bucket, juice) -> {
            IFluidHandlerItem handler = handler(new ItemStack(bucket.get()));
            // A full bucket gives all 1000 of its juice at once, and its container becomes an
            // empty bucket.
            FluidStack drained = handler.drain(1000, FluidAction.EXECUTE);
            assertSame(juice, drained.getFluid());
            assertEquals(1000, drained.getAmount());
            assertSame(Items.BUCKET, handler.getContainer().getItem());
        });
        jams.forEach((jar, jam) -> {
            IFluidHandlerItem handler = handler(new ItemStack(jar.get()));
            // The jar is drained by naming its own jam and 500. That leaves a glass bottle, and a
            // second drain of 500 then gives nothing.
            FluidStack drained = handler.drain(new FluidStack(jam, 500), FluidAction.EXECUTE);
            assertSame(jam, drained.getFluid(), jar.get() + " holds its own jam");
            assertEquals(500, drained.getAmount());
            assertSame(Items.GLASS_BOTTLE, handler.getContainer().getItem());
            assertTrue(handler.drain(500, FluidAction.EXECUTE).isEmpty(), "a drained jar gives no more");
        });
    }

    @Test
    void jarsRefuseShortDrainsStacksAndFilling() {
        ItemStack jar = new ItemStack(ItemRegister.LEMON_JAM.get());
        // The jar gives all of its 500 or nothing. A request of 499 is refused, and so are a
        // different jam and a stack of two jars. It never takes fluid in, and after a refused
        // drain the handler's container is still the same stack object.
        assertTrue(handler(jar).drain(499, FluidAction.EXECUTE).isEmpty());
        assertTrue(handler(jar).drain(new FluidStack(FluidRegister.ORANGE_JAM.get(), 500), FluidAction.EXECUTE).isEmpty());
        assertTrue(handler(new ItemStack(ItemRegister.LEMON_JAM.get(), 2)).drain(500, FluidAction.EXECUTE).isEmpty());
        assertEquals(0, handler(jar).fill(new FluidStack(FluidRegister.LEMON_JAM.get(), 500), FluidAction.EXECUTE));
        assertSame(jar, handler(jar).getContainer());
        // The jam item reports a glass bottle as its container item, matching what a drained jar
        // turns into.
        assertSame(Items.GLASS_BOTTLE, ((JamItem) ItemRegister.LEMON_JAM.get()).getContainerItem());
    }

    @Test
    void fluidsNameTheirTypeSourceFlowingAndBucket() {
        // Each source fluid is registered under the plain name and its flowing form under
        // "flowing_" plus that name. Both share the fluid type registered under the plain name,
        // and each points at the other.
        for (String name : List.of("strawberry_juice", "watermelon_juice", "grape_jam")) {
            BaseFlowingFluid source = (BaseFlowingFluid) BuiltInRegistries.FLUID.get(KaleidoscopeOrchard.path(name));
            BaseFlowingFluid flowing = (BaseFlowingFluid) BuiltInRegistries.FLUID.get(KaleidoscopeOrchard.path("flowing_" + name));
            assertSame(NeoForgeRegistries.FLUID_TYPES.get(KaleidoscopeOrchard.path(name)), source.getFluidType());
            assertSame(source.getFluidType(), flowing.getFluidType());
            assertSame(flowing, source.getFlowing());
            assertSame(source, flowing.getSource());
        }
        // Every juice names its bucket item as its bucket. Grape jam has no bucket and reports
        // air.
        juices.forEach((bucket, juice) -> assertSame(bucket.get(), juice.getBucket()));
        assertSame(Items.AIR, FluidRegister.GRAPE_JAM.get().getBucket());
    }

    @Test
    void commonSetupRegistersSoupBasesAndWineBlockEntities() {
        Map<String, Item> soupBases = Map.of("strawberry_bucket", ItemRegister.STRAWBERRY_BUCKET.get(), "orange_bucket", ItemRegister.ORANGE_BUCKET.get(),
                "lemon_bucket", ItemRegister.LEMON_BUCKET.get(), "kiwi_bucket", ItemRegister.KIWI_BUCKET.get(), "blueberry_bucket", ItemRegister.BLUEBERRY_BUCKET.get(),
                "watermelon_bucket", ItemRegister.WATERMELON_BUCKET.get());
        // Each of the six juice buckets is a soup base under this mod's namespace. The tavern
        // mod's three buckets are checked under the tavern namespace.
        soupBases.forEach((id, bucket) -> assertSame(bucket, SoupBaseManager.getSoupBase(KaleidoscopeOrchard.path(id)).bucket()));
        Map<String, Supplier<Item>> tavernBases = Map.of("sweet_berries_bucket", ModItems.SWEET_BERRIES_BUCKET, "glow_berries_bucket", ModItems.GLOW_BERRIES_BUCKET,
                "grape_bucket", ModItems.GRAPE_BUCKET);
        tavernBases.forEach((id, bucket) -> assertSame(bucket.get(), SoupBaseManager.getSoupBase(KaleidoscopeTavern.modLoc(id)).bucket()));

        // The tavern mod's drink block entity type must accept the five wine blocks as well as the
        // tavern's own drink block.
        BlockEntityType<?> drink = ModBlocks.DRINK_BE.get();
        for (Block block : List.of(BlockRegister.STRAWBERRY_WINE_BLOCK.get(), BlockRegister.ORANGE_WINE_BLOCK.get(), BlockRegister.KIWI_WINE_BLOCK.get(),
                BlockRegister.BLUEBERRY_WINE_BLOCK.get(), BlockRegister.GLOW_HONEY_WINE_BLOCK.get(), ModBlocks.DRINK.get())) {
            assertTrue(drink.isValid(block.defaultBlockState()), block.toString());
        }
    }
}
