/*
 * Client-only entry point, loaded under the same mod id on the physical client; it registers
 * NeoForge's generic configuration screen so the mod's config specs can be edited from the mods
 * list.
 */
package com.braverel.kaleidoscopeorchard;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = KaleidoscopeOrchard.MODID, dist = Dist.CLIENT)
public class KaleidoscopeOrchardClient {
    public KaleidoscopeOrchardClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
