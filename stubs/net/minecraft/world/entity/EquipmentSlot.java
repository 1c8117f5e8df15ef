// Stand-in for Minecraft 1.21.1's EquipmentSlot: only what this mod calls.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, HEAD
}
