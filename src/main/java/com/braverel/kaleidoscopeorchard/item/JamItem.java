package com.braverel.kaleidoscopeorchard.item;

import com.github.ysbbbbbb.kaleidoscopecookery.api.item.IHasContainer;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * A jar of jam; drained of its fluid (see CapabilitiesEvent) it leaves a glass bottle.
 */
public class JamItem extends Item implements IHasContainer {
    public JamItem(Properties properties) {
        super(properties);
    }

    /**
     * Every jam leaves the same glass bottle, whichever fruit it was made from.
     */
    @Override
    public Item getContainerItem() {
        return Items.GLASS_BOTTLE;
    }
}
