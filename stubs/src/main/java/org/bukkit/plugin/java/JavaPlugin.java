package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in of the Bukkit API: a plug-in's base class, with its config.yml in its data folder.
 */
public abstract class JavaPlugin {
    private Server server;
    private PluginDescriptionFile description;
    private File configFile;
    private ClassLoader classLoader;
    private FileConfiguration config;

    /**
     * Called by the server's loader before the plug-in is enabled.
     */
    public void init(Server server, PluginDescriptionFile description, File dataFolder, ClassLoader classLoader) {
        this.server = server;
        this.description = description;
        this.configFile = new File(dataFolder, "config.yml");
        this.classLoader = classLoader;
    }

    public void onEnable() {
    }

    public Server getServer() {
        return this.server;
    }

    public PluginDescriptionFile getDescription() {
        return this.description;
    }

    public PluginCommand getCommand(String name) {
        return this.server.getPluginCommand(name);
    }

    public FileConfiguration getConfig() {
        if (this.config == null) {
            reloadConfig();
        }
        return this.config;
    }

    /**
     * Reads config.yml from the data folder again; what was set and not saved is lost.
     */
    public void reloadConfig() {
        try {
            this.config = FileConfiguration.load(this.configFile);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load " + this.configFile, e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(this.configFile);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save " + this.configFile, e);
        }
    }

    /**
     * Copies the jar's config.yml into the data folder when none is there.
     */
    public void saveDefaultConfig() {
        if (this.configFile.exists()) {
            return;
        }
        try (InputStream in = this.classLoader.getResourceAsStream("config.yml")) {
            Files.createDirectories(this.configFile.getParentFile().toPath());
            Files.copy(in, this.configFile.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save " + this.configFile, e);
        }
    }
}
