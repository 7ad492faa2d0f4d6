package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in of the Bukkit API: the server's players, commands and listeners, the plug-in loader,
 * and the output that shows what each player and the console receive.
 */
public class Server {
    /** One console per process, as on a real server; it prints to the server that runs now. */
    private static final CommandSender CONSOLE = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            Bukkit.getServer().print("console", message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    private final PrintStream out;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    public Server(PrintStream out) {
        this.out = out;
    }

    /**
     * Loads the plug-in that plugin.yml on the class loader names, gives it its data folder,
     * registers the commands plugin.yml lists and enables it.
     */
    public JavaPlugin loadPlugin(ClassLoader classLoader, File dataFolder) throws Exception {
        Map<String, Object> yml;
        try (InputStream in = classLoader.getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        Class<?> main = Class.forName((String) yml.get("main"), true, classLoader);
        JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        plugin.init(this, new PluginDescriptionFile(String.valueOf(yml.get("version"))), dataFolder, classLoader);
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            this.commands.put((String) name, new PluginCommand());
        }
        plugin.onEnable();
        return plugin;
    }

    /**
     * Brings a player in; an operator holds every permission.
     */
    public Player join(String name, boolean op, List<String> permissions) {
        Player player = new Player(this, name, op, permissions);
        this.players.put(name, player);
        return player;
    }

    public Player getPlayerExact(String name) {
        return this.players.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return this.players.values();
    }

    public CommandSender getConsoleSender() {
        return CONSOLE;
    }

    public PluginManager getPluginManager() {
        return this.pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return this.commands.get(name.toLowerCase());
    }

    public void broadcastMessage(String message) {
        for (Player player : this.players.values()) {
            player.sendMessage(message);
        }
        CONSOLE.sendMessage(message);
    }

    /**
     * Runs a command line, split on spaces, through the executor of its command.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Prints a message with its recipient.
     */
    public void print(String recipient, String message) {
        this.out.println("[" + recipient + "] " + message);
    }

    /**
     * Prints what happened that is not a chat message: a menu, a sound, a completion.
     */
    public void event(String text) {
        this.out.println("* " + text);
    }
}
