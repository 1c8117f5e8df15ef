// Stand-in for Minecraft 1.21.1's LivingEntity: only what this mod calls. Health (max 20),
// absorption, effects, attributes from effects and worn items, and the equipment slots.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health = 20.0F;
    private float absorption;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(Level level) {
        super(level);
    }

    public float getHealth() {
        return health;
    }

    /**
     * Fixed cap of 20, and heals even at zero health; Minecraft uses the max health attribute and
     * heals only while alive.
     */
    public void heal(float amount) {
        health = Math.min(health + amount, 20.0F);
    }

    /** Absorption takes the damage first, then health; then each active effect hears of the hit. */
    public boolean hurt(DamageSource source, float amount) {
        // No armour or invulnerability time, and always true, while Minecraft can refuse a hit.
        float absorbed = Math.min(absorption, amount);
        setAbsorptionAmount(absorption - absorbed);
        health = Math.max(health - (amount - absorbed), 0.0F);
        for (MobEffectInstance instance : List.copyOf(activeEffects.values())) {
            instance.getEffect().value().onMobHurt(this, instance.getAmplifier(), source, amount);
        }
        return true;
    }

    public float getAbsorptionAmount() {
        return absorption;
    }

    public void setAbsorptionAmount(float amount) {
        absorption = Math.max(0.0F, Math.min(amount, getMaxAbsorption()));
    }

    public float getMaxAbsorption() {
        return (float) getAttributeValue(Attributes.MAX_ABSORPTION);
    }

    /** The base value plus the ADD_VALUE modifiers of active effects and of worn items. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        // Effect modifiers skip the amplifier scaling, and nothing clamps to the attribute's
        // range, unlike Minecraft.
        List<ItemAttributeModifiers.Entry> entries = new ArrayList<>();
        activeEffects.keySet().forEach(effect -> entries.addAll(effect.getAttributeModifiers()));
        equipment.forEach((slot, stack) -> stack.getItem().getDefaultAttributeModifiers(stack).modifiers().stream()
                .filter(entry -> entry.slot().test(slot)).forEach(entries::add));
        double value = attribute.value().getDefaultValue();
        for (ItemAttributeModifiers.Entry entry : entries) {
            if (entry.attribute().value() == attribute.value() && entry.modifier().operation() == AttributeModifier.Operation.ADD_VALUE) {
                value += entry.modifier().amount();
            }
        }
        return value;
    }

    public boolean addEffect(MobEffectInstance instance) {
        // Replaces any instance of the same effect; Minecraft merges into the existing one and can
        // return false.
        activeEffects.put(instance.getEffect().value(), instance);
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        boolean removed = activeEffects.remove(effect.value()) != null;
        setAbsorptionAmount(absorption);
        return removed;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    /** One game tick of the effects; an effect that runs out goes, and absorption keeps to its max. */
    public void tick() {
        activeEffects.values().removeIf(instance -> !instance.tick(this));
        setAbsorptionAmount(absorption);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }
}
