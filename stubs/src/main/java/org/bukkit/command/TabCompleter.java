package org.bukkit.command;

import java.util.List;

/**
 * Stand-in of the Bukkit API: completes a command line being typed.
 */
public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}
