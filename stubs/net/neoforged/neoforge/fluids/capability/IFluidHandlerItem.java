// Stand-in for NeoForge 21.1's IFluidHandlerItem: only what this mod calls or implements.
package net.neoforged.neoforge.fluids.capability;

import net.minecraft.world.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {
    ItemStack getContainer();
}
