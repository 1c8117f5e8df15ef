// Stand-in for Minecraft 1.21.1's TreeGrower: only what this mod calls. It grows a plain tree from
// the data/<ns>/worldgen/configured_feature/<path>.json of its feature key: the dirt_provider block
// under the sapling (always with force_dirt), a trunk base_height high, foliage round and over the top.
package net.minecraft.world.level.block.grower;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Places a fixed shape without Minecraft's feature placement, so foliage_placer, decorators and
 * space checks play no part.
 */
public final class TreeGrower {
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;

    /**
     * The name, megaTree and flowers arguments are dropped here, so 2x2 saplings and
     * flower-variant trees never occur, unlike Minecraft.
     */
    public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
        this.tree = tree;
    }

    public boolean growTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        if (tree.isEmpty()) {
            return false;
        }
        ResourceLocation id = tree.get().location();
        URL url = TreeGrower.class.getClassLoader().getResource("data/" + id.getNamespace() + "/worldgen/configured_feature/" + id.getPath() + ".json");
        if (url == null) {
            return false;
        }
        JsonObject config;
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            config = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("config");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Only base_height counts here, while Minecraft's trunk placer adds random height_rand_a
        // and height_rand_b.
        int height = config.getAsJsonObject("trunk_placer").get("base_height").getAsInt();
        if (config.get("force_dirt").getAsBoolean() || !level.getBlockState(pos.below()).is(BlockTags.DIRT)) {
            level.setBlock(pos.below(), provided(config, "dirt_provider"), Block.UPDATE_ALL);
        }
        for (int y = 0; y < height; y++) {
            level.setBlock(pos.offset(0, y, 0), provided(config, "trunk_provider"), Block.UPDATE_ALL);
        }
        BlockState foliage = provided(config, "foliage_provider");
        for (int y = height - 2; y <= height; y++) {
            int radius = y < height ? 2 : 1;
            for (BlockPos leaf : BlockPos.betweenClosed(pos.offset(-radius, y, -radius), pos.offset(radius, y, radius))) {
                if (level.isEmptyBlock(leaf)) {
                    level.setBlock(leaf, foliage, Block.UPDATE_ALL);
                }
            }
        }
        return true;
    }

    private static BlockState provided(JsonObject config, String provider) {
        String name = config.getAsJsonObject(provider).getAsJsonObject("state").get("Name").getAsString();
        return BuiltInRegistries.BLOCK.get(ResourceLocation.parse(name)).defaultBlockState();
    }
}
