/*
 * During common setup, queues work on the main thread that makes the orchard wood and leaves
 * flammable, maps three fruits to their sapling blocks, and registers fruit buckets as soup bases.
 * The work is passed to enqueueWork because the setup event itself may run in parallel with other
 * mods, while these calls change shared game state. The sweet berry, glow berry and grape buckets
 * belong to the tavern mod and are registered under its namespace; the rest use this mod's
 * namespace.
 */
package com.braverel.kaleidoscopeorchard.event;

import com.braverel.kaleidoscopeorchard.KaleidoscopeOrchard;
import com.braverel.kaleidoscopeorchard.block.FruitTreeSaplingBlock;
import com.braverel.kaleidoscopeorchard.register.BlockRegister;
import com.braverel.kaleidoscopeorchard.register.ItemRegister;
import com.github.ysbbbbbb.kaleidoscopecookery.crafting.soupbase.SoupBaseManager;
import com.github.ysbbbbbb.kaleidoscopetavern.KaleidoscopeTavern;
import com.github.ysbbbbbb.kaleidoscopetavern.init.ModItems;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(modid = "kaleidoscope_orchard", bus = EventBusSubscriber.Bus.MOD)
public class CommonSetupEvent
{
    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event)
    {
        event.enqueueWork(() -> {
            // The cast holds because the vanilla fire block is a FireBlock, which owns the
            // flammability table.
            FireBlock fire = (FireBlock) Blocks.FIRE;

            //设置可燃
            fire.setFlammable(BlockRegister.FRUIT_TREE_LOG_BLOCK.get(), 5, 5);
            fire.setFlammable(BlockRegister.FRUIT_TREE_LEAVES_BLOCK.get(), 30, 60);

            fire.setFlammable(BlockRegister.APPLE_LEAVES_BLOCK.get(), 30, 60);
            fire.setFlammable(BlockRegister.ORANGE_LEAVES_BLOCK.get(), 30, 60);
            fire.setFlammable(BlockRegister.KIWI_LEAVES_BLOCK.get(), 30, 60);

            //树苗
            FruitTreeSaplingBlock.registerTransformation(ItemRegister.ORANGE.get(), BlockRegister.ORANGE_SAPLING_BLOCK);
            FruitTreeSaplingBlock.registerTransformation(ItemRegister.KIWI.get(), BlockRegister.KIWI_SAPLING_BLOCK);
            FruitTreeSaplingBlock.registerTransformation(ItemRegister.LEMON.get(), BlockRegister.LEMON_SAPLING_BLOCK);

            //汤底
            SoupBaseManager.registerFluidSoupBase(KaleidoscopeOrchard.path("strawberry_bucket"), ItemRegister.STRAWBERRY_BUCKET.get(), 0);
            SoupBaseManager.registerFluidSoupBase(KaleidoscopeOrchard.path("orange_bucket"), ItemRegister.ORANGE_BUCKET.get(), 0);
            SoupBaseManager.registerFluidSoupBase(KaleidoscopeOrchard.path("lemon_bucket"), ItemRegister.LEMON_BUCKET.get(), 0);
            SoupBaseManager.registerFluidSoupBase(KaleidoscopeOrchard.path("kiwi_bucket"), ItemRegister.KIWI_BUCKET.get(), 0);
            SoupBaseManager.registerFluidSoupBase(KaleidoscopeOrchard.path("blueberry_bucket"), ItemRegister.BLUEBERRY_BUCKET.get(), 0);
            SoupBaseManager.registerFluidSoupBase(KaleidoscopeTavern.modLoc("sweet_berries_bucket"), ModItems.SWEET_BERRIES_BUCKET.get(), 0);
            SoupBaseManager.registerFluidSoupBase(KaleidoscopeTavern.modLoc("glow_berries_bucket"), ModItems.GLOW_BERRIES_BUCKET.get(), 0);
            SoupBaseManager.registerFluidSoupBase(KaleidoscopeOrchard.path("watermelon_bucket"), ItemRegister.WATERMELON_BUCKET.get(), 0);
            SoupBaseManager.registerFluidSoupBase(KaleidoscopeTavern.modLoc("grape_bucket"), ModItems.GRAPE_BUCKET.get(), 0);
        });
    }
}
