package me.torlenix.chatplus.commands;

import me.torlenix.chatplus.utils.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Quick execute for /muteChat command.
 * 
 * This does not handle the /chat mute command. It dispatches it to the /chat mute with the same parameters.
 */
public class MuteChatCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        StringBuilder builder = new StringBuilder();
        for (Integer i = 0; i < args.length; i++) {
            builder.append(args[i]);
            builder.append(" ");
        }
        String argString = builder.toString().stripTrailing();
        if (sender instanceof Player) {
            Player p = (Player) sender;
            p.chat("/chat mute " + argString);
        }
        else {
            Bukkit.dispatchCommand(ChatUtils.console, "chat mute " + argString);
        }
        return true;
    }
}
