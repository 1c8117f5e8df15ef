// Stand-in for Minecraft 1.21.1's Screen (not drawn here): only what this mod names.
package net.minecraft.client.gui.screens;

public class Screen {
}
