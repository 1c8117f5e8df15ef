/*
 * Builds one tree grower per tree type, each pointing at a configured feature with the same name
 * as the grower.
 */
package com.braverel.kaleidoscopeorchard.init;

import com.braverel.kaleidoscopeorchard.KaleidoscopeOrchard;

import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.grower.TreeGrower;

public class OrchardTreeGrower {

    public static final TreeGrower FRUIT_TREE_GROWER = buildSimpleTreeGrower("fruit_tree");
    public static final TreeGrower ORANGE_TREE_GROWER = buildSimpleTreeGrower("orange_tree");
    public static final TreeGrower KIWI_TREE_GROWER = buildSimpleTreeGrower("kiwi_tree");
    public static final TreeGrower LEMON_TREE_GROWER = buildSimpleTreeGrower("lemon_tree");

    /**
     * The TreeGrower arguments are name, mega tree, regular tree and flowers, so only the regular
     * tree feature is set; e.g. "kiwi_tree" resolves to the configured feature at
     * path("kiwi_tree").
     */
    private static TreeGrower buildSimpleTreeGrower(String name) {
        return new TreeGrower(
                name,
                Optional.empty(),
                Optional.of(ResourceKey.create(Registries.CONFIGURED_FEATURE, KaleidoscopeOrchard.path(name))),
                Optional.empty()
        );
    }
}
