// Stand-in for Minecraft 1.21.1's MobEffect: only what this mod calls or overrides.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class MobEffect {
    private final MobEffectCategory category;
    private final List<ItemAttributeModifiers.Entry> attributeModifiers = new ArrayList<>();

    /**
     * Colour is dropped here; Minecraft keeps it for getColor.
     */
    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    public MobEffectCategory getCategory() {
        return category;
    }

    /**
     * A list here with a fixed amount; Minecraft keys these by attribute and scales the amount by
     * amplifier plus one.
     */
    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.add(new ItemAttributeModifiers.Entry(attribute, new AttributeModifier(id, amount, operation), null));
        return this;
    }

    public List<ItemAttributeModifiers.Entry> getAttributeModifiers() {
        return attributeModifiers;
    }

    /** Returns false to end the effect. */
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        return true;
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }

    public void onMobHurt(LivingEntity livingEntity, int amplifier, DamageSource damageSource, float amount) {
    }
}
