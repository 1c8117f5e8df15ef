// Stand-in for Minecraft 1.21.1's SoundEvents: only what this mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent COMPOSTER_EMPTY = create("block.composter.empty");
    public static final SoundEvent COMPOSTER_FILL = create("block.composter.fill");
    public static final SoundEvent COMPOSTER_FILL_SUCCESS = create("block.composter.fill_success");
    public static final SoundEvent WOODEN_TRAPDOOR_OPEN = create("block.wooden_trapdoor.open");
    public static final SoundEvent WOODEN_TRAPDOOR_CLOSE = create("block.wooden_trapdoor.close");
    public static final SoundEvent SWEET_BERRY_BUSH_PICK_BERRIES = create("block.sweet_berry_bush.pick_berries");

    /**
     * Unregistered here, while Minecraft adds each to its sound event registry.
     */
    private static SoundEvent create(String name) {
        return new SoundEvent(ResourceLocation.withDefaultNamespace(name));
    }
}
