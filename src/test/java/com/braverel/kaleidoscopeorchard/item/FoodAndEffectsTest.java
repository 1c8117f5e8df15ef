/*
 * Checks food values, eating times and the mod's effects on a test player. Eating a strawberry
 * cake slice feeds the player and gives hit recover, which heals a little after each hurt. Hot
 * cocoa removes one harmful effect and gives back its teacup. The empty melon can be worn for
 * armor. Golden defence grants absorption over time up to its own extra maximum, which goes away
 * when the effect ends. The `ticks` helper advances only the player, so effect timers run without
 * a level tick.
 */
package com.braverel.kaleidoscopeorchard.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braverel.kaleidoscopeorchard.register.BlockRegister;
import com.braverel.kaleidoscopeorchard.register.EffectsRegister;
import com.braverel.kaleidoscopeorchard.register.ItemRegister;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FoodAndEffectsTest {
    private final ServerLevel level = new ServerLevel(10);
    private final Player player = new Player(level);

    @BeforeEach
    void load() {
        ModLoader.load(Dist.CLIENT);
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            player.tick();
        }
    }

    @Test
    void cakeSliceFeedsAndHitRecoverHealsOnEachHurt() {
        ItemStack slice = new ItemStack(ItemRegister.STRAWBERRY_CAKE_SLICE.get());
        // Eating the only slice empties the stack. It gives 4 food and 3.0 saturation, plus hit
        // recover for 2400 ticks at amplifier 0.
        slice.getItem().finishUsingItem(slice, level, player);
        assertTrue(slice.isEmpty());
        assertEquals(4, player.getFoodData().getFoodLevel());
        assertEquals(3.0F, player.getFoodData().getSaturationLevel(), 1e-5);
        MobEffectInstance effect = player.getActiveEffects().iterator().next();
        assertSame(EffectsRegister.HIT_RECOVER_EFFECT.value(), effect.getEffect().value());
        assertEquals(List.of(2400, 0), List.of(effect.getDuration(), effect.getAmplifier()));

        player.hurt(new DamageSource(), 5);
        // Health goes 20 - 5 = 15 from the hit, and hit recover then heals 1, giving 16.
        assertEquals(16.0F, player.getHealth(), "20 - 5 + 1");

        Player other = new Player(level);
        // A second player eats one orange and one strawberry, so the food and saturation checks
        // below are the two foods' sums.
        for (Item food : List.of(ItemRegister.ORANGE.get(), ItemRegister.STRAWBERRY.get())) {
            food.finishUsingItem(new ItemStack(food), level, other);
        }
        assertEquals(6, other.getFoodData().getFoodLevel());
        assertEquals(3.6F, other.getFoodData().getSaturationLevel(), 1e-5);
    }

    @Test
    void eatTimes() {
        // Eating times in ticks, checked item by item.
        Map<Item, Integer> times = Map.of(ItemRegister.APPLE_SLICE.get(), 24, ItemRegister.CAKE_SLICE.get(), 24, ItemRegister.KIWI_CAKE_SLICE.get(), 24,
                ItemRegister.CHOCOLATE_PIECE.get(), 5, ItemRegister.CAKE_BASE.get(), 40, ItemRegister.ORANGE.get(), 32);
        times.forEach((item, ticks) -> assertEquals(ticks, item.getUseDuration(new ItemStack(item), player), item.toString()));
    }

    @Test
    void hotCocoRemovesOneHarmfulEffectAndGivesBackTheTeacup() {
        // Two harmful effects built as anonymous subclasses and wrapped in direct holders.
        Holder<MobEffect> poison = Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, 0) {
        });
        Holder<MobEffect> weakness = Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, 0) {
        });
        HotCocoItem coco = ItemRegister.HOT_COCO.get();
        // Golden defence is not harmful, so eating cocoa with only that effect active removes
        // nothing. Eating a single cup turns the stack into the teacup.
        player.addEffect(new MobEffectInstance(EffectsRegister.GOLDEN_DEFENCE_EFFECT, 100, 0));
        assertTrue(coco.finishUsingItem(new ItemStack(coco), level, player).is(coco.getContainerItem()));
        assertEquals(1, player.getActiveEffects().size(), "no harmful effect, nothing removed");

        // Two harmful effects are added, and cocoa is eaten from a stack of two. The same stack
        // comes back with one cup left, the teacup goes to inventory slot 0, and only one harmful
        // effect is removed. That leaves golden defence and one harmful effect.
        player.addEffect(new MobEffectInstance(poison, 100, 0));
        player.addEffect(new MobEffectInstance(weakness, 100, 0));
        ItemStack cups = new ItemStack(coco, 2);
        assertSame(cups, coco.finishUsingItem(cups, level, player));
        assertEquals(1, cups.getCount());
        assertTrue(player.getInventory().get(0).is(coco.getContainerItem()));
        assertEquals(2, player.getActiveEffects().size());
        assertEquals(1, player.getActiveEffects().stream().filter(e -> e.getEffect().value().getCategory() == MobEffectCategory.HARMFUL).count());
    }

    @Test
    void emptyMelonIsWornForArmorAndPlacesItsBlock() {
        EmptyMelonItem melon = (EmptyMelonItem) ItemRegister.EMPTY_MELON.get();
        assertSame(BlockRegister.EMPTY_MELON_BLOCK.get(), melon.getBlock());
        // An orange stands in as the current headwear, so the swap can be checked in both
        // directions.
        ItemStack helmet = new ItemStack(ItemRegister.ORANGE.get());
        player.setItemSlot(EquipmentSlot.HEAD, helmet);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(melon));
        assertEquals(0, player.getAttributeValue(Attributes.ARMOR));
        // Using the melon puts it on the head and moves the old headwear into the hand. The
        // player's armor rises from 0 to 2.
        melon.use(level, player, InteractionHand.MAIN_HAND);
        assertSame(melon, player.getItemBySlot(EquipmentSlot.HEAD).getItem());
        assertSame(helmet, player.getItemInHand(InteractionHand.MAIN_HAND));
        assertEquals(2, player.getAttributeValue(Attributes.ARMOR));
    }

    @Test
    void goldenDefenceAddsAbsorptionUpToItsExtraMax() {
        // At amplifier 0 the effect sets the maximum absorption to 4. The first tick grants 1, and
        // each further 100 ticks grant 1 more.
        player.addEffect(new MobEffectInstance(EffectsRegister.GOLDEN_DEFENCE_EFFECT, 300, 0));
        assertEquals(4.0F, player.getMaxAbsorption());
        ticks(1);
        assertEquals(1.0F, player.getAbsorptionAmount());
        ticks(100);
        assertEquals(2.0F, player.getAbsorptionAmount(), "every 100 ticks at amplifier 0");

        // Adds a stronger, 20-tick instance. Absorption reaches 4 and stays there, and once the 20
        // ticks run out both the maximum and the amount drop to 0.
        player.addEffect(new MobEffectInstance(EffectsRegister.GOLDEN_DEFENCE_EFFECT, 20, 7));
        ticks(10);
        assertEquals(4.0F, player.getAbsorptionAmount(), "never past the max");
        ticks(10);
        assertEquals(List.of(0.0F, 0.0F), List.of(player.getMaxAbsorption(), player.getAbsorptionAmount()), "the extra max goes with the effect");
    }
}
