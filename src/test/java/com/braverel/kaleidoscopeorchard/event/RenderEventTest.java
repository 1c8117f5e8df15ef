/*
 * Checks the client-side extras. A star decorator is drawn on wine items, scaled by brew level.
 * Tooltips on two items are translated, and the main creative tab has an English name. Loading the
 * mods registers the decorators into `loader.decorations`. The `render` helper draws the first
 * decorator for kiwi wine and returns the recorded draw calls. Turning the star option off in the
 * client config makes a fresh registration add nothing.
 */
package com.braverel.kaleidoscopeorchard.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braverel.kaleidoscopeorchard.config.CilentConfig;
import com.braverel.kaleidoscopeorchard.register.ItemRegister;
import com.braverel.kaleidoscopeorchard.register.TabRegister;
import com.github.ysbbbbbb.kaleidoscopetavern.init.ModDataComponents;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.IItemDecorator;
import net.neoforged.neoforge.client.event.RegisterItemDecorationsEvent;
import org.junit.jupiter.api.Test;

class RenderEventTest {
    /**
     * A new loader is built for each test instance, and its `decorations` field holds the
     * decorators the mod registered while loading.
     */
    private final ModLoader loader = ModLoader.load(Dist.CLIENT);

    /**
     * Sets the kiwi wine's brew level and draws its first decorator at (0, 0). The decorator must
     * report drawing only when the level is above zero, and it must leave the pose stack as it
     * found it.
     */
    private GuiGraphics render(int brewLevel) {
        ItemStack wine = new ItemStack(ItemRegister.KIWI_WINE.get());
        wine.set(ModDataComponents.BREW_LEVEL.get(), brewLevel);
        GuiGraphics graphics = new GuiGraphics();
        IItemDecorator star = loader.decorations.getDecorators().get(wine.getItem()).get(0);
        assertEquals(brewLevel > 0, star.render(graphics, null, wine, 0, 0));
        assertEquals(new PoseStack().last(), graphics.pose().last(), "the pose is restored");
        return graphics;
    }

    @Test
    void levelThreeWineDrawsTheThirdStarFrame() {
        // Level 3 picks the third 5x5 frame of a 35-pixel-wide strip, which has seven frames. Its
        // u offset is (3 - 1) * 5 = 10. The star is drawn at y 11 and z 200.
        GuiGraphics.Blit blit = render(3).blits.get(0);
        assertEquals(ResourceLocation.parse("kaleidoscope_orchard:textures/item/star.png"), blit.atlasLocation());
        assertEquals(List.of(0, 11, 5, 5, 5, 5, 35, 5), List.of(blit.x(), blit.y(), blit.width(), blit.height(), blit.uWidth(), blit.vHeight(),
                blit.textureWidth(), blit.textureHeight()));
        assertEquals(10.0F, blit.uOffset());
        assertEquals(200.0F, blit.pose().z());
    }

    @Test
    void starsClampToSevenFramesOnlyForWinesAndTooltipsReadTheLanguage() {
        // Level 0 draws nothing, and level 1 starts at u 0. Level 9 is clamped to the seventh
        // frame, (7 - 1) * 5 = 30.
        assertTrue(render(0).blits.isEmpty());
        assertEquals(0.0F, render(1).blits.get(0).uOffset());
        assertEquals(30.0F, render(9).blits.get(0).uOffset());
        // Only the five wines get a decorator.
        assertEquals(Set.of(ItemRegister.STRAWBERRY_WINE.get(), ItemRegister.ORANGE_WINE.get(), ItemRegister.KIWI_WINE.get(), ItemRegister.BLUEBERRY_WINE.get(),
                ItemRegister.GLOW_HONEY_WINE.get()), loader.decorations.getDecorators().keySet());

        // With the star option off, a fresh registration event gets no decorators. The option is
        // set back to true right after the call, before the assertion, so a failed check cannot
        // leave it off.
        CilentConfig.SHOW_STAR_ON_WINE.set(false);
        RegisterItemDecorationsEvent event = new RegisterItemDecorationsEvent();
        RenderEvent.onClientSetup(event);
        CilentConfig.SHOW_STAR_ON_WINE.set(true);
        assertTrue(event.getDecorators().isEmpty());

        // Each item adds exactly one gray, translatable tooltip line keyed by its name. The
        // translated text must differ from the key, which means the English language file has an
        // entry for it.
        for (Item item : List.of(ItemRegister.COMPOST_BIN.get(), ItemRegister.RICH_SOIL.get())) {
            List<Component> tooltip = new ArrayList<>();
            item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
            String key = "tooltip.kaleidoscope_orchard." + (item == ItemRegister.COMPOST_BIN.get() ? "compost_bin" : "rich_soil");
            assertEquals(List.of(Component.translatable(key).withStyle(ChatFormatting.GRAY)), tooltip);
            assertFalse(tooltip.get(0).getString().equals(key), key + " has an en_us text");
        }
        assertEquals("Kaleidoscope Orchard", TabRegister.MAIN_TAB.get().getDisplayName().getString());
    }
}
