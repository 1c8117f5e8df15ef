/*
 * A teacup drink that, when drinking finishes on the server, removes one harmful effect chosen at
 * random from the drinker. It then hands off to TeacupItem for the rest of the finishing logic and
 * the stack it returns.
 */
package com.braverel.kaleidoscopeorchard.item;

import com.github.ysbbbbbb.kaleidoscopecookery.api.item.IHasContainer;
import com.github.ysbbbbbb.kaleidoscopecookery.item.TeacupItem;

import java.util.List;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class HotCocoItem extends TeacupItem implements IHasContainer {
    public HotCocoItem(Block containerBlock) {
        // An empty list is passed to the parent, so the harmful-effect cleanse below is the only
        // effect added here.
        super(containerBlock, List.of());
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Server-side only, so the random pick and the removal happen once, on the side that owns
        // entity state.
        if (!level.isClientSide) {
            // Remove one randomly chosen harmful effect
            List<MobEffectInstance> harmfulEffects = entity.getActiveEffects().stream()
                    .filter(effect -> effect.getEffect().value().getCategory() == MobEffectCategory.HARMFUL)
                    .toList();
            // The list is collected before any removal, so removing an effect cannot disturb the
            // stream; with no harmful effects nothing is removed.
            if (!harmfulEffects.isEmpty()) {
                // nextInt(size) returns an index from 0 to size-1; e.g. with 3 harmful effects the
                // index is 0, 1 or 2.
                MobEffectInstance randomEffect = harmfulEffects.get(level.random.nextInt(harmfulEffects.size()));
                // Removing by effect drops that effect fully, whatever its amplifier or remaining
                // duration.
                entity.removeEffect(randomEffect.getEffect());
            }
        }
        // Runs on both sides after the cleanse and supplies the returned stack.
        return super.finishUsingItem(stack, level, entity);
    }

    @Override
    public Item getContainerItem() {
        return super.getContainerItem();
    }
}
