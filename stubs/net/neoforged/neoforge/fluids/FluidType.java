// Stand-in for NeoForge 21.1's FluidType: only what this mod calls.
package net.neoforged.neoforge.fluids;

public class FluidType {
}
