// Stand-in for Minecraft 1.21.1's ConfiguredFeature: only the type this mod names in its feature keys.
package net.minecraft.world.level.levelgen.feature;

public class ConfiguredFeature<FC, F> {
}
