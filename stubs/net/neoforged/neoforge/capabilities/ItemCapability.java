// Stand-in for NeoForge 21.1's ItemCapability: only what this mod calls. It keeps the provider
// registered for each item (the first registration wins).
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ItemCapability<T, C> {
    private final ResourceLocation name;
    final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();

    ItemCapability(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation name() {
        return name;
    }

    public T getCapability(ItemStack stack, C context) {
        ICapabilityProvider<ItemStack, C, T> provider = providers.get(stack.getItem());
        // NeoForge would try later providers on null.
        return provider == null ? null : provider.getCapability(stack, context);
    }
}
