// Stand-in for Minecraft 1.21.1's EquipmentSlotGroup: only what this mod calls.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    HEAD(EquipmentSlot.HEAD);

    private final EquipmentSlot slot;

    EquipmentSlotGroup(EquipmentSlot slot) {
        this.slot = slot;
    }

    public boolean test(EquipmentSlot other) {
        return slot == other;
    }
}
