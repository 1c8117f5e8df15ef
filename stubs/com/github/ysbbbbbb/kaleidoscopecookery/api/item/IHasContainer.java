// Stand-in for Kaleidoscope Cookery's IHasContainer: only what this mod calls.
package com.github.ysbbbbbb.kaleidoscopecookery.api.item;

import net.minecraft.world.item.Item;

public interface IHasContainer {
    /** The item left after this one is used. */
    Item getContainerItem();
}
