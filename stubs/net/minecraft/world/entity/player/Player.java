// Stand-in for Minecraft 1.21.1's Player: only what this mod calls. Hands and equipment, an
// inventory list, food, and the last message shown to the player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();
    private final List<ItemStack> inventory = new ArrayList<>();
    public Component lastMessage;

    public Player(Level level) {
        super(level);
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public List<ItemStack> getInventory() {
        return inventory;
    }

    /** False, and nothing taken, once the 36 slots each hold a stack. */
    public boolean addItem(ItemStack stack) {
        // Unlike the game, nothing merges and the given stack keeps its count.
        return inventory.size() < 36 && inventory.add(stack);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        lastMessage = message;
    }
}
