// Stand-in for Minecraft 1.21.1's SimpleContainer: only what this mod calls, and what a hopper uses.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        this.items = new ItemStack[size];
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public SimpleContainer(ItemStack... items) {
        this.items = items.clone();
    }

    @Override
    public ItemStack getItem(int slot) {
        return items[slot];
    }

    /** Splits up to amount off the slot and reports the change. */
    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = items[slot];
        if (stack.isEmpty()) {
            return ItemStack.EMPTY;
        }
        ItemStack taken = stack.copy();
        taken.setCount(Math.min(amount, stack.getCount()));
        stack.shrink(taken.getCount());
        setChanged();
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = items[slot];
        items[slot] = ItemStack.EMPTY;
        return stack;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
        setChanged();
    }

    /**
     * Does nothing here; the game's container tells its listeners of each change.
     */
    @Override
    public void setChanged() {
    }
}
