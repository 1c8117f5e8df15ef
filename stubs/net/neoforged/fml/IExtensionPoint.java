// Stand-in for NeoForge 21.1's IExtensionPoint: only what this mod uses.
package net.neoforged.fml;

public interface IExtensionPoint {
}
