/*
 * Registers one creative-mode tab under the mod's namespace through a deferred register, which
 * only takes effect once that register is attached to the mod event bus. The tab has a translated
 * title, uses a strawberry's default stack as its icon and is placed after the vanilla combat tab.
 * Its contents are a fixed, hand-ordered list grouped by kind. Wines are added as stacks carrying
 * a brew level data component from the tavern mod rather than as bare items.
 */
package com.braverel.kaleidoscopeorchard.register;

import com.github.ysbbbbbb.kaleidoscopetavern.init.ModDataComponents;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TabRegister {
	/**
	 * Holds only the single tab below, so any further tabs for this namespace would be registered
	 * through this same register.
	 */
	public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "kaleidoscope_orchard");
	
	/**
	 * The builder supplier runs when the registry is populated, not when this class loads, and the
	 * icon and display lambdas run later still, so item holders are only resolved once their items
	 * exist.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB = TabRegister.CREATIVE_MODE_TABS.register("main_tab", () -> CreativeModeTab.builder()
			.title(Component.translatable("itemGroup.kaleidoscope_orchard"))
			.withTabsBefore(CreativeModeTabs.COMBAT)
			.icon(() -> ItemRegister.STRAWBERRY.get().getDefaultInstance())
			.displayItems((parameters, output) -> {
				// trees
				output.accept(ItemRegister.FRUIT_TREE_SAPLING);
				// Entries show up in the tab in the exact order they are accepted here, so moving
				// a line changes the visible layout.
				output.accept(ItemRegister.FRUIT_TREE_LEAVES);
				output.accept(ItemRegister.APPLE_LEAVES);
				output.accept(ItemRegister.ORANGE_LEAVES);
				output.accept(ItemRegister.LEMON_LEAVES);
				output.accept(ItemRegister.KIWI_LEAVES);
				output.accept(ItemRegister.FRUIT_TREE_LOG);
				output.accept(ItemRegister.FRUIT_TREE_ROOT);

				// soils
				output.accept(ItemRegister.COMPOST_BIN);
				output.accept(ItemRegister.RICH_SOIL);
				output.accept(ItemRegister.RICH_SOIL_FARMLAND);

				// edibles
				output.accept(ItemRegister.STRAWBERRY);
				// From here on each holder is unwrapped with get() before being accepted, while
				// the entries above pass the register fields directly.
				output.accept(ItemRegister.ORANGE.get());
				output.accept(ItemRegister.ORANGE_SLICE.get());
				output.accept(ItemRegister.LEMON.get());
				output.accept(ItemRegister.LEMON_SLICE.get());
				output.accept(ItemRegister.KIWI.get());
				output.accept(ItemRegister.KIWI_SLICE.get());
				output.accept(ItemRegister.BLUEBERRY.get());
				output.accept(ItemRegister.STRAWBERRY_BUCKET.get());
				output.accept(ItemRegister.ORANGE_BUCKET.get());
				output.accept(ItemRegister.LEMON_BUCKET.get());
				output.accept(ItemRegister.KIWI_BUCKET.get());
				output.accept(ItemRegister.BLUEBERRY_BUCKET.get());
				output.accept(ItemRegister.WATERMELON_BUCKET.get());

				// jams
				output.accept(ItemRegister.STRAWBERRY_JAM.get());
				output.accept(ItemRegister.ORANGE_JAM.get());
				output.accept(ItemRegister.LEMON_JAM.get());
				output.accept(ItemRegister.KIWI_JAM.get());
				output.accept(ItemRegister.BLUEBERRY_JAM.get());
				output.accept(ItemRegister.SWEET_BERRY_JAM.get());
				output.accept(ItemRegister.GLOW_BERRY_JAM.get());
				output.accept(ItemRegister.WATERMELON_JAM.get());
				output.accept(ItemRegister.GRAPE_JAM.get());

				// chocolate
				output.accept(ItemRegister.CHOCOLATE.get());
				output.accept(ItemRegister.CHOCOLATE_PIECE.get());
				output.accept(ItemRegister.CHOCOLATE_BLOCK_ITEM.get());

				// cakes (block + slices)
				output.accept(ItemRegister.CAKE_BASE.get());
				output.accept(ItemRegister.CAKE_SLICE.get());
				output.accept(ItemRegister.STRAWBERRY_CAKE.get());
				output.accept(ItemRegister.STRAWBERRY_CAKE_SLICE.get());
				output.accept(ItemRegister.ORANGE_CAKE.get());
				output.accept(ItemRegister.ORANGE_CAKE_SLICE.get());
				output.accept(ItemRegister.LEMON_CAKE.get());
				output.accept(ItemRegister.LEMON_CAKE_SLICE.get());
				output.accept(ItemRegister.KIWI_CAKE.get());
				output.accept(ItemRegister.KIWI_CAKE_SLICE.get());
				output.accept(ItemRegister.BLUEBERRY_CAKE.get());
				output.accept(ItemRegister.BLUEBERRY_CAKE_SLICE.get());
				output.accept(ItemRegister.SWEET_BERRY_CAKE.get());
				output.accept(ItemRegister.SWEET_BERRY_CAKE_SLICE.get());
				output.accept(ItemRegister.GLOW_BERRY_CAKE.get());
				output.accept(ItemRegister.GLOW_BERRY_CAKE_SLICE.get());
				output.accept(ItemRegister.WATERMELON_CAKE.get());
				output.accept(ItemRegister.WATERMELON_CAKE_SLICE.get());
				output.accept(ItemRegister.GRAPE_CAKE.get());
				output.accept(ItemRegister.GRAPE_CAKE_SLICE.get());
				output.accept(ItemRegister.CHOCOLATE_CAKE.get());
				output.accept(ItemRegister.CHOCOLATE_CAKE_SLICE.get());

				// drinks / wines
				output.accept(ItemRegister.HOT_COCO.get());
				// Every wine entry uses the same level, 6, so all five wines show in the tab at
				// one identical brew level.
				output.accept(wineWithLevel(ItemRegister.STRAWBERRY_WINE, 6));
				output.accept(wineWithLevel(ItemRegister.ORANGE_WINE, 6));
				output.accept(wineWithLevel(ItemRegister.KIWI_WINE, 6));
				output.accept(wineWithLevel(ItemRegister.BLUEBERRY_WINE, 6));
				output.accept(wineWithLevel(ItemRegister.GLOW_HONEY_WINE, 6));

				// melons
				output.accept(ItemRegister.EMPTY_MELON.get());
				output.accept(ItemRegister.OPEN_MELON.get());
				output.accept(ItemRegister.FRUIT_MELON.get());
			}).build());

	/**
	 * Builds a one-item stack from the supplied wine and tags it with the given level. The
	 * supplier is resolved on each call, which is why it is only called from inside displayItems.
	 */
	private static ItemStack wineWithLevel(Supplier<? extends Item> wine, int level) {
		ItemStack stack = new ItemStack(wine.get());
		// The component type is resolved at call time as well, so the tavern mod's data components
		// must be registered before the tab contents are built.
		stack.set(ModDataComponents.BREW_LEVEL.get(), level);
		return stack;
	}

}
