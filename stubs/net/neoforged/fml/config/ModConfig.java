// Stand-in for NeoForge 21.1's ModConfig: only what this mod calls.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        /**
         * Lacks COMMON and STARTUP.
         */
        CLIENT, SERVER
    }
}
