/*
 * Registers the mod's custom mob effects through a deferred register. The Holders are returned at
 * once but resolve only when the register fills the mob effect registry. Both effects are
 * beneficial and share a particle color.
 */
package com.braverel.kaleidoscopeorchard.register;

import com.braverel.kaleidoscopeorchard.KaleidoscopeOrchard;
import com.braverel.kaleidoscopeorchard.effect.GoldenDefenceEffect;
import com.braverel.kaleidoscopeorchard.effect.HitRecoverEffect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EffectsRegister {
    /**
     * The namespace is given as a literal here, so the ids become kaleidoscope_orchard:hit_recover
     * and kaleidoscope_orchard:golden_defence.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "kaleidoscope_orchard");

    public static final Holder<MobEffect> HIT_RECOVER_EFFECT = MOB_EFFECTS.register("hit_recover",
            () -> new HitRecoverEffect(MobEffectCategory.BENEFICIAL, 0xA8F7FF));

    /**
     * The max absorption modifier is scaled by amplifier + 1 while the effect is active, e.g.
     * level II adds 4 × 2 = 8.
     */
    public static final Holder<MobEffect> GOLDEN_DEFENCE_EFFECT = MOB_EFFECTS.register("golden_defence",
            () -> new GoldenDefenceEffect(MobEffectCategory.BENEFICIAL, 0xA8F7FF)
                    .addAttributeModifier(Attributes.MAX_ABSORPTION, KaleidoscopeOrchard.path("effect.golden_defence"), 4, AttributeModifier.Operation.ADD_VALUE));
}
