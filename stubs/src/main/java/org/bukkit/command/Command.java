package org.bukkit.command;

/**
 * Stand-in of the Bukkit API: a command; the plug-in reads nothing of it.
 */
public class Command {
}
