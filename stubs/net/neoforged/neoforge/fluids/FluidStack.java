// Stand-in for NeoForge 21.1's FluidStack: only what this mod calls.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.level.material.Fluid;

public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(null, 0);

    private final Fluid fluid;
    private final int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() {
        // Null when empty here, where NeoForge returns Fluids.EMPTY.
        return fluid;
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public boolean isEmpty() {
        return fluid == null || amount <= 0;
    }

    public boolean is(Fluid other) {
        return !isEmpty() && fluid == other;
    }

    /** Stacks here carry no components, so the fluid alone decides. */
    public static boolean isSameFluidSameComponents(FluidStack first, FluidStack second) {
        return first.fluid == second.fluid;
    }
}
