/*
 * Sends a server-wide announcement built from the command arguments. It checks permission, joins
 * the arguments into one message and substitutes it into the configured broadcast format. It can
 * frame the result with blank lines, then plays a note-block sound for every online player. All
 * text comes from the plugin config on each call.
 */
package me.torlenix.chatplus.commands;

import me.torlenix.chatplus.ChatPlus;
import me.torlenix.chatplus.utils.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BroadcastCommand implements CommandExecutor {
    private final ChatPlus plugin;
    public BroadcastCommand(ChatPlus plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Config values are read on every invocation rather than cached, so edits to the loaded
        // config apply to the next broadcast.
        String noperm = this.plugin.getConfig().getString("no-permission");
        String prefix = this.plugin.getConfig().getString("prefix");
        String prefixLong = this.plugin.getConfig().getString("prefix-long");
        String broadcastFormat = this.plugin.getConfig().getString("broadcast-format");
        Boolean broadcastLong = this.plugin.getConfig().getBoolean("broadcast-long");
        // Only players are permission-checked; the console and other non-player senders always
        // pass.
        if (sender instanceof Player && !sender.hasPermission("chatplus.broadcast")) {
            sender.sendMessage(ChatUtils.translateColors(noperm));
            return true;
        }
        if (args.length == 0) {
            sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cUsage: /broadcast (message)"));
            return true;
        }
        StringBuilder builder = new StringBuilder();
        // Arguments are joined with single spaces and the trailing one is stripped, e.g. ["Hello",
        // "&aworld"] becomes "Hello &aworld".
        for (Integer i = 0; i < args.length; i++) {
            builder.append(args[i]);
            builder.append(" ");
        }
        String message = builder.toString();
        message = message.stripTrailing();
        if (broadcastLong) {
            Bukkit.broadcastMessage("");
        }
        // The message is substituted last, so placeholder text typed by the sender stays literal.
        // Colour codes are translated after substitution, so "&a" inside the message is still
        // coloured.
        Bukkit.broadcastMessage(ChatUtils.translateColors(broadcastFormat.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%message%", message)));
        if (broadcastLong) {
            Bukkit.broadcastMessage("");
        }
        for (Player player : Bukkit.getOnlinePlayers()) {
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1000000, 1);
        }
        return true;
    }
}
