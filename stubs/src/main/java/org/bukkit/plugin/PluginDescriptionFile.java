package org.bukkit.plugin;

/**
 * Stand-in of the Bukkit API: what plugin.yml says of the plug-in.
 */
public class PluginDescriptionFile {
    private final String version;

    public PluginDescriptionFile(String version) {
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }
}
