/*
 * A mob effect that adds one point of absorption on a schedule whose period halves with each
 * amplifier level.
 */
package com.braverel.kaleidoscopeorchard.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class GoldenDefenceEffect extends MobEffect
{

    public GoldenDefenceEffect(MobEffectCategory category, int color)
    {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier)
    {
        float currentAbsorption = livingEntity.getAbsorptionAmount();
        livingEntity.setAbsorptionAmount(currentAbsorption + 1.0F);
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier)
    {
        // The interval is 100 shifted right by the amplifier: 0 gives 100 ticks, 1 gives 50, 6
        // gives 1, and 7 or more gives 0, which the next line treats as every tick.
        final int interval = 100 >> amplifier;
        return interval == 0 || duration % interval == 0;
    }
}
