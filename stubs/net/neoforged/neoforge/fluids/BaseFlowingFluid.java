// Stand-in for NeoForge 21.1's BaseFlowingFluid: only what this mod calls. Each fluid names its
// type, its source and flowing forms, and its bucket.
package net.neoforged.neoforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;

/**
 * Extends plain Fluid here, where NeoForge's class extends FlowingFluid, so none of the spreading
 * or level behaviour of a flowing fluid exists in this stub.
 */
public abstract class BaseFlowingFluid extends Fluid {
    private final Properties properties;

    protected BaseFlowingFluid(Properties properties) {
        this.properties = properties;
    }

    public FluidType getFluidType() {
        return properties.fluidType.get();
    }

    public Fluid getSource() {
        return properties.still.get();
    }

    public Fluid getFlowing() {
        return properties.flowing.get();
    }

    @Override
    public Item getBucket() {
        return properties.bucket != null ? properties.bucket.get() : Items.AIR;
    }

    public static class Source extends BaseFlowingFluid {
        public Source(Properties properties) {
            super(properties);
        }
    }

    public static class Flowing extends BaseFlowingFluid {
        public Flowing(Properties properties) {
            super(properties);
        }
    }

    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> still;
        private final Supplier<? extends Fluid> flowing;
        private Supplier<? extends Item> bucket;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties bucket(Supplier<? extends Item> bucket) {
            this.bucket = bucket;
            return this;
        }
    }
}
