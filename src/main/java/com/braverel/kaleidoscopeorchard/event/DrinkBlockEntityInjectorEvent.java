/*
 * Adds this mod's five wine blocks to the valid-block set of the tavern mod's drink block entity
 * type, so that type accepts those blocks. It reads the private validBlocks field by reflection,
 * copies it into a new HashSet, adds the blocks and writes the copy back. The copy is needed
 * because the set held by the type may not accept additions. The work is queued with enqueueWork
 * so it runs on the main thread after registration, when the registry holders can be resolved.
 */
package com.braverel.kaleidoscopeorchard.event;

import com.braverel.kaleidoscopeorchard.register.BlockRegister;
import com.github.ysbbbbbb.kaleidoscopetavern.init.ModBlocks;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(modid = "kaleidoscope_orchard", bus = EventBusSubscriber.Bus.MOD)
public class DrinkBlockEntityInjectorEvent
{

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event)
    {
        event.enqueueWork(() ->
        {
            BlockEntityType<?> type = ModBlocks.DRINK_BE.get();
            try
            {
                // The lookup uses the field name as it appears at runtime; if the name does not
                // match, the exception goes to the catch below.
                Field validBlocksField = BlockEntityType.class.getDeclaredField("validBlocks");
                validBlocksField.setAccessible(true);

                @SuppressWarnings("unchecked")
                Set<Block> originalSet = (Set<Block>) validBlocksField.get(type);

                Set<Block> newSet = new HashSet<>(originalSet);
                //新增
                newSet.add(BlockRegister.STRAWBERRY_WINE_BLOCK.get());
                newSet.add(BlockRegister.ORANGE_WINE_BLOCK.get());
                newSet.add(BlockRegister.KIWI_WINE_BLOCK.get());
                newSet.add(BlockRegister.BLUEBERRY_WINE_BLOCK.get());
                newSet.add(BlockRegister.GLOW_HONEY_WINE_BLOCK.get());

                // Overwrites the type's set with the enlarged copy, keeping every block it held
                // before.
                validBlocksField.set(type, newSet);

            }
            catch (Exception e)
            {
                // Any reflection failure is rethrown, stopping setup rather than leaving the drink
                // type without the wine blocks.
                throw new RuntimeException("When You Saw this, that means KaleidoscopeOrchard is BOOM", e);
            }
        });
    }
}
