// Stand-in for Minecraft 1.21.1's Component, with the game's en_us language lookup: only what this mod calls.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.neoforged.fml.ModLoader;

public final class Component {
    private static Map<String, String> language;

    private final String key;
    private final String literal;
    private final ChatFormatting style;

    private Component(String key, String literal, ChatFormatting style) {
        this.key = key;
        this.literal = literal;
        this.style = style;
    }

    public static Component translatable(String key) {
        return new Component(key, null, null);
    }

    public static Component literal(String text) {
        return new Component(null, text, null);
    }

    /**
     * Returns a new component and leaves this one unchanged, unlike Minecraft's
     * MutableComponent.withStyle, which changes and returns the same object.
     */
    public Component withStyle(ChatFormatting format) {
        return new Component(key, literal, format);
    }

    public String getString() {
        return literal != null ? literal : language().getOrDefault(key, key);
    }

    /** The game's language: assets/<ns>/lang/en_us.json of minecraft and of each mod on the classpath. */
    private static synchronized Map<String, String> language() {
        // Read once and never reloaded, unlike Minecraft, which rebuilds its language when
        // resources reload.
        if (language == null) {
            language = new HashMap<>();
            List<String> namespaces = new ArrayList<>(ModLoader.modIds());
            namespaces.add(0, "minecraft");
            try {
                for (String namespace : namespaces) {
                    for (URL url : Collections.list(Component.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
                        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return language;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Component c && Objects.equals(key, c.key) && Objects.equals(literal, c.literal) && style == c.style;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, literal, style);
    }
}
