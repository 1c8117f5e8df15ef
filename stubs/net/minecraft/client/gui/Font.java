// Stand-in for Minecraft 1.21.1's Font (no text is drawn here): only what this mod names.
package net.minecraft.client.gui;

public class Font {
}
