// Stand-in for NeoForge 21.1's ConfigurationScreen (a screen: not drawn here): only what this mod calls.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    protected final ModContainer mod;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        // The parent screen is ignored here, unlike NeoForge, which keeps it.
        this.mod = mod;
    }
}
