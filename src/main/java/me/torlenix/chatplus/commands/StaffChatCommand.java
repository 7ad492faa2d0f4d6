/*
 * Relays a staff-only message. A player sender holding the staffchat permission has the arguments
 * joined into one line. The formatted result goes to every online player with the same permission,
 * the sender included.
 */
package me.torlenix.chatplus.commands;

import me.torlenix.chatplus.ChatPlus;
import me.torlenix.chatplus.utils.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChatCommand implements CommandExecutor {
    private final ChatPlus plugin;
    public StaffChatCommand(ChatPlus plugin) {
        this.plugin = plugin;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        String noperm = this.plugin.getConfig().getString("no-permission");
        String consoleInstance = this.plugin.getConfig().getString("console-instance-message");
        String staffchatFormat = this.plugin.getConfig().getString("staffchat-format");
        String prefixLong = this.plugin.getConfig().getString("prefix-long");
        // Console senders are turned away before the cast below, since the format needs a player's
        // name and display name.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatUtils.translateColors(consoleInstance));
            return true;
        }
        Player p = (Player) sender;
        if (!p.hasPermission("chatplus.staffchat")) {
            p.sendMessage(ChatUtils.translateColors(noperm));
            return true;
        }
        if (args.length == 0) {
            sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cUsage: /staffchat (message)"));
            return true;
        }
        // Arguments are joined with single spaces and the trailing one is stripped, e.g. ["meet",
        // "at", "spawn"] becomes "meet at spawn".
        StringBuilder builder = new StringBuilder();
        for (Integer i = 0; i < args.length; i++) {
            builder.append(args[i]);
            builder.append(" ");
        }
        String message = builder.toString();
        message = message.stripTrailing();
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.hasPermission("chatplus.staffchat")) {
                // The message is inserted after the name placeholders, so %player% typed inside a
                // message is not replaced.
                player.sendMessage(ChatUtils.translateColors(staffchatFormat.replace("%displayname%", p.getDisplayName()).replace("%player%", p.getName()).replace("%message%", message)));
            }
        }
        return true;
    }
}
