/*
 * An item whose use duration in ticks is fixed per instance by the constructor, whatever the stack
 * or user.
 */
package com.braverel.kaleidoscopeorchard.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class EatTimeItem extends Item {

    /**
     * Returned unchanged by getUseDuration.
     */
    int time;


    public EatTimeItem(Properties properties, int eatTime) {
        super(properties);
        this.time = eatTime;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return time;
    }
}
