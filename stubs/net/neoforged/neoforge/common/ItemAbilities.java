// Stand-in for NeoForge 21.1's ItemAbilities: only what this mod calls.
package net.neoforged.neoforge.common;

public class ItemAbilities {
    public static final ItemAbility AXE_STRIP = ItemAbility.get("axe_strip");
    public static final ItemAbility HOE_TILL = ItemAbility.get("till");
}
