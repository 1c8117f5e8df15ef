// Stand-in for Minecraft 1.21.1's DamageSource: only what this mod calls.
package net.minecraft.world.damagesource;

public class DamageSource {
}
