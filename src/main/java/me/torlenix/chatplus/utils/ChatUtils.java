package me.torlenix.chatplus.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ChatUtils {

    /**
     * The server's console.
     */
    public static final CommandSender console = Bukkit.getConsoleSender();

    /**
     * Turns the '&' colour codes of config texts and messages into the server's colour codes.
     */
    public static String translateColors(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

}
