// Stand-in for Minecraft 1.21.1's Item, with NeoForge's item extension hooks: only what this mod calls or overrides.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** Each block's item, filled as block items are made. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final FoodProperties food;

    public Item(Properties properties) {
        this.food = properties.food;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    /** A food takes 32 ticks to eat. */
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return food != null ? 32 : 0;
    }

    /** Eating a food: its nutrition and saturation, each effect whose roll passes, one taken from the stack. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Food comes from the item's properties here; Minecraft reads the stack's food component,
        // so stacks can differ.
        if (food != null) {
            if (entity instanceof Player player) {
                player.getFoodData().eat(food.nutrition(), food.saturation());
            }
            for (FoodProperties.PossibleEffect effect : food.effects()) {
                if (level.random.nextFloat() < effect.probability()) {
                    entity.addEffect(effect.effect());
                }
            }
            stack.shrink(1);
        }
        return stack;
    }

    /**
     * Passes even for food; Minecraft starts eating when the player can eat and fails otherwise.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
    }

    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        return ItemAttributeModifiers.EMPTY;
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    public static class Properties {
        private FoodProperties food;

        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
