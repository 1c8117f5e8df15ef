/*
 * A block item that can also be worn in the head slot, giving armor while worn there. Right-click
 * use swaps it into the head slot. The armor bonus comes from a modifier set built once and shared
 * by every stack of this item.
 */
package com.braverel.kaleidoscopeorchard.item;

import com.braverel.kaleidoscopeorchard.KaleidoscopeOrchard;
import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class EmptyMelonItem extends BlockItem implements Equipable {

    /**
     * Memoized, so the modifier set is built on the first get and that same instance is returned
     * afterwards.
     */
    private final Supplier<ItemAttributeModifiers> defaultModifiers;

    public EmptyMelonItem(Block block, Item.Properties properties) {
        super(block, properties);
        // Adds a flat 2 armor points, applied only while the stack sits in the head slot group;
        // the id from path("empty_melon") identifies this modifier on the entity.
        this.defaultModifiers = Suppliers.memoize(() -> ItemAttributeModifiers.builder()
                .add(
                        Attributes.ARMOR,
                        new AttributeModifier(KaleidoscopeOrchard.path("empty_melon"), 2, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.HEAD).build());
    }


    @Override
    public EquipmentSlot getEquipmentSlot() {
        return EquipmentSlot.HEAD;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // BlockItem places blocks through useOn, which is left as it is; this covers use in air
        // and swaps the held stack with whatever is in the head slot.
        return swapWithEquipmentSlot(this, level, player, hand);
    }

    @Override
    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        return this.defaultModifiers.get();
    }

}
