// Stand-in for Minecraft 1.21.1's EnumProperty: only what this mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private EnumProperty(String name, List<T> values) {
        super(name, values);
    }

    @SafeVarargs
    public static <T extends Enum<T>> EnumProperty<T> create(String name, T... values) {
        // No enum class argument here, unlike the game.
        return new EnumProperty<>(name, List.of(values));
    }
}
