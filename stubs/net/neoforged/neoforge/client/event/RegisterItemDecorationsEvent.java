// Stand-in for NeoForge 21.1's RegisterItemDecorationsEvent: only what this mod calls, and the
// decorators per item that the game draws over each stack.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.IItemDecorator;

public class RegisterItemDecorationsEvent extends Event {
    private final Map<Item, List<IItemDecorator>> decorators = new LinkedHashMap<>();

    public void register(ItemLike itemLike, IItemDecorator decorator) {
        decorators.computeIfAbsent(itemLike.asItem(), item -> new ArrayList<>()).add(decorator);
    }

    public Map<Item, List<IItemDecorator>> getDecorators() {
        return decorators;
    }
}
