// Stand-in for Kaleidoscope Cookery's TeacupItem: only what this mod calls. A drink in a teacup:
// finishing it applies its effects, takes one from the stack and gives back an empty teacup.
package com.github.ysbbbbbb.kaleidoscopecookery.item;

import com.github.ysbbbbbb.kaleidoscopecookery.api.item.IHasContainer;
import com.google.common.base.Suppliers;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class TeacupItem extends BlockItem implements IHasContainer {
    private static final Supplier<Item> EMPTY_TEACUP = Suppliers.memoize(() -> new Item(new Properties()));

    private final List<MobEffectInstance> effects;

    public TeacupItem(Block block, List<MobEffectInstance> effects) {
        super(block, new Properties());
        this.effects = effects;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide) {
            for (MobEffectInstance effect : effects) {
                entity.addEffect(new MobEffectInstance(effect.getEffect(), effect.getDuration(), effect.getAmplifier()));
            }
        }
        stack.shrink(1);
        ItemStack teacup = new ItemStack(getContainerItem());
        if (stack.isEmpty()) {
            return teacup;
        }
        if (entity instanceof Player player) {
            player.addItem(teacup);
        }
        return stack;
    }

    @Override
    public Item getContainerItem() {
        return EMPTY_TEACUP.get();
    }
}
