// Stand-in for NeoForge 21.1's NeoForgeMod: only what this mod calls.
package net.neoforged.neoforge.common;

public class NeoForgeMod {
    private static boolean enableMilkFluid;

    public static void enableMilkFluid() {
        enableMilkFluid = true;
    }

    public static boolean isMilkFluidEnabled() {
        return enableMilkFluid;
    }
}
