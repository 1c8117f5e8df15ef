// Stand-in for NeoForge 21.1's RegisterCapabilitiesEvent: only what this mod calls, and the
// count of items each capability was registered for, which the loader prints.
package net.neoforged.neoforge.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    private final Map<ItemCapability<?, ?>, Integer> registeredItems = new LinkedHashMap<>();

    public <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
        for (ItemLike item : items) {
            capability.providers.putIfAbsent(item.asItem(), provider);
        }
        registeredItems.merge(capability, items.length, Integer::sum);
    }

    public Map<ItemCapability<?, ?>, Integer> getRegisteredItems() {
        return registeredItems;
    }
}
