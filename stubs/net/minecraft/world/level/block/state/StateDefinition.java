// Stand-in for Minecraft 1.21.1's StateDefinition: only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final S any;

    private StateDefinition(S any) {
        this.any = any;
    }

    /** The state with every property at its first possible value. */
    public S any() {
        return any;
    }

    public static class Builder<O, S> {
        private final Map<Property<?>, Comparable<?>> firstValues = new LinkedHashMap<>();

        public Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties) {
                firstValues.put(property, property.getPossibleValues().get(0));
            }
            return this;
        }

        public StateDefinition<O, S> create(Function<Map<Property<?>, Comparable<?>>, S> factory) {
            // Builds only this one state; the game builds every combination.
            return new StateDefinition<>(factory.apply(firstValues));
        }
    }
}
