// Stand-in for Minecraft 1.21.1's Equipable: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface Equipable {
    EquipmentSlot getEquipmentSlot();

    /** Puts the held stack in this item's slot and what was there in the hand. */
    default InteractionResultHolder<ItemStack> swapWithEquipmentSlot(Item item, Level level, Player player, InteractionHand hand) {
        // The game refuses to swap matching stacks; this never refuses.
        ItemStack held = player.getItemInHand(hand);
        ItemStack worn = player.getItemBySlot(getEquipmentSlot());
        player.setItemSlot(getEquipmentSlot(), held.copy());
        player.setItemInHand(hand, worn);
        return InteractionResultHolder.sidedSuccess(worn, level.isClientSide());
    }
}
