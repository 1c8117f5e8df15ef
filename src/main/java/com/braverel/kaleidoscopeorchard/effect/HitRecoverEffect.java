package com.braverel.kaleidoscopeorchard.effect;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class HitRecoverEffect extends MobEffect
{
    public HitRecoverEffect(MobEffectCategory category, int color)
    {
        super(category, color);
    }

    @Override
    public void onMobHurt(LivingEntity livingEntity, int amplifier, DamageSource damageSource, float amount)
    {
        // Heals on every hit taken, 1 at amplifier 0, 2 at amplifier 1, and so on.
        livingEntity.heal(amplifier + 1);
    }
}
