// Stand-in for Minecraft 1.21.1's BlockTags, with the game's block tag loading: only what this mod calls.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockTags {
    public static final TagKey<Block> DIRT = create(ResourceLocation.withDefaultNamespace("dirt"));

    private static final Map<TagKey<Block>, Set<ResourceLocation>> MEMBERS = new HashMap<>();

    public static TagKey<Block> create(ResourceLocation name) {
        return TagKey.create(Registries.BLOCK, name);
    }

    /** The game's tag lookup: every data/<ns>/tags/block/<path>.json on the classpath, merged. */
    public static synchronized boolean contains(TagKey<Block> tag, Block block) {
        return MEMBERS.computeIfAbsent(tag, BlockTags::load).contains(BuiltInRegistries.BLOCK.getKey(block));
    }

    private static Set<ResourceLocation> load(TagKey<Block> tag) {
        Set<ResourceLocation> members = new HashSet<>();
        if (tag.equals(DIRT)) {
            // Only five blocks are seeded here, while Minecraft's dirt tag also holds mycelium,
            // moss, mud and muddy mangrove roots.
            for (Block block : List.of(Blocks.DIRT, Blocks.GRASS_BLOCK, Blocks.PODZOL, Blocks.COARSE_DIRT, Blocks.ROOTED_DIRT)) {
                members.add(BuiltInRegistries.BLOCK.getKey(block));
            }
        }
        String file = "data/" + tag.location().getNamespace() + "/tags/block/" + tag.location().getPath() + ".json";
        try {
            for (URL url : Collections.list(BlockTags.class.getClassLoader().getResources(file))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        // Values are read as plain ids, while Minecraft also expands #tag
                        // references and accepts object entries.
                        members.add(ResourceLocation.parse(value.getAsString()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return members;
    }
}
