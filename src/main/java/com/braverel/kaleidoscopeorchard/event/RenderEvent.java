/*
 * On the client, when the config flag is on, attaches a star decorator to each registered
 * DrinkBlockItem. The decorator picks one 5x5 frame from a seven-frame star strip according to the
 * stack's brew level and draws it in the slot's lower-left corner.
 */
package com.braverel.kaleidoscopeorchard.event;

import com.braverel.kaleidoscopeorchard.config.CilentConfig;
import com.github.ysbbbbbb.kaleidoscopetavern.init.ModDataComponents;
import com.github.ysbbbbbb.kaleidoscopetavern.item.DrinkBlockItem;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.IItemDecorator;
import net.neoforged.neoforge.client.event.RegisterItemDecorationsEvent;

@EventBusSubscriber(modid = "kaleidoscope_orchard", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class RenderEvent
{
    @SubscribeEvent
    public static void onClientSetup(RegisterItemDecorationsEvent event)
    {
        // The flag is read once, while decorators are registered, so changing it later does not
        // add or remove the stars.
        if (CilentConfig.SHOW_STAR_ON_WINE.get())
        {
            for (Item item : BuiltInRegistries.ITEM)
            {
                if (item instanceof DrinkBlockItem)
                {
                    event.register(item, new StarRender());
                }
            }
        }
    }

    public static class StarRender implements IItemDecorator
    {

        @Override
        public boolean render(GuiGraphics guiGraphics, Font font, ItemStack itemStack, int x, int y)
        {
            // A stack without a brew level counts as 0, so nothing is drawn and the method returns
            // false.
            int level = itemStack.getOrDefault(ModDataComponents.BREW_LEVEL.get(), 0);
            if (level > 0)
            {
                guiGraphics.pose().pushPose();
                // Moving to z 200 draws the star in front of the item model.
                guiGraphics.pose().translate(x, y, 200.0f);
                guiGraphics.pose().scale(1.0f, 1.0f, 1.0f);

                ResourceLocation imageLocation = ResourceLocation.parse("kaleidoscope_orchard:textures/item/star.png");
                int pngHeight = 5; // 纹理图片总高度
                int pngWidth = pngHeight * 7; // 纹理图片总宽度
                // The frame offset is (level - 1) times 5, limited to 0 to 30: level 1 gives 0,
                // level 3 gives 10, and level 9 is held to 30, so every level from 7 up shows the
                // last frame.
                int offsetX = Math.min(Math.max((level - 1) * pngHeight, 0), pngWidth - pngHeight); // 计算本应绘制的纹理偏移量
                // Draws a 5x5 region at 11 pixels down, the bottom rows of a 16-pixel slot, taken
                // from a 35x5 texture at the chosen offset.
                guiGraphics.blit(imageLocation, 0, 11, 5, 5, offsetX, 0, pngHeight, pngHeight, pngWidth, pngHeight);

                guiGraphics.pose().popPose();
                return true;
            }
            return false;
        }
    }
}
