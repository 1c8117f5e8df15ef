// Stand-in for Minecraft 1.21.1's MobEffectInstance: only what this mod calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    /** One tick: applies the effect when it asks to, counts down; false once it is over. */
    public boolean tick(LivingEntity entity) {
        // Duration -1 ends here at once; the game treats it as endless.
        if (duration > 0) {
            MobEffect mobEffect = effect.value();
            if (mobEffect.shouldApplyEffectTickThisTick(duration, amplifier) && !mobEffect.applyEffectTick(entity, amplifier)) {
                return false;
            }
            duration--;
        }
        return duration > 0;
    }
}
