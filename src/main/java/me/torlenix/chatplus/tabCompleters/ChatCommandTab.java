/*
 * Suggests arguments for the chat command only to players holding chatplus.chat, and only the
 * options each sub-permission allows. Matching is by substring, not prefix: an option is offered
 * when the typed text appears anywhere in it, so typing "lo" offers "block", "unblock" and
 * "blockedwords", and an empty argument offers every permitted option. Consoles and players
 * without permission get an empty list.
 */
package me.torlenix.chatplus.tabCompleters;

import java.util.ArrayList;
import java.util.List;

import me.torlenix.chatplus.ChatPlus;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class ChatCommandTab implements TabCompleter {

    private final ChatPlus plugin;

    public ChatCommandTab(ChatPlus plugin) {

        this.plugin = plugin;

    }

    @Override

    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {

        //creates the blocked words list

        List<String> blockedWords = this.plugin.getConfig().getStringList("blocked-words");

        List<String> list = new ArrayList<>();

        if (!(sender instanceof Player)) {

            // An empty list, rather than null, shows no suggestions instead of Bukkit's default
            // player names.
            return list;

        }

        Player p = (Player) sender;

        if (!p.hasPermission("chatplus.chat")) {

            return list;

        }

        if (args.length == 1) {

            if (p.hasPermission("chatplus.clear") && "clear".contains(args[0].toLowerCase())) {

                list.add("clear");

            }

            if (p.hasPermission("chatplus.mute") && "mute".contains(args[0].toLowerCase())) {

                list.add("mute");

            }

            if (p.hasPermission("chatplus.block")) {

                if ("block".contains(args[0].toLowerCase())) {

                    list.add("block");

                }

                if ("unblock".contains(args[0].toLowerCase())) {

                    list.add("unblock");

                }

                if ("blockedwords".contains(args[0].toLowerCase())) {

                    list.add("blockedwords");

                }

            }

        } else if (args[0].equalsIgnoreCase("clear") && args.length == 2) {

            if (p.hasPermission("chatplus.clear") && "-s".contains(args[1].toLowerCase())) {

                list.add("-s");

            }

        } else if (args[0].equalsIgnoreCase("mute") && args.length == 2) {

            if (p.hasPermission("chatplus.mute") && "true".contains(args[1].toLowerCase())) {

                list.add("true");

            }

            if (p.hasPermission("chatplus.mute") && "false".contains(args[1].toLowerCase())) {

                list.add("false");

            }

            if (p.hasPermission("chatplus.mute") && "-s".contains(args[1].toLowerCase())) {

                list.add("-s");

            }

        } else if (args[0].equalsIgnoreCase("mute") && args.length == 3) {

            if (args[1].equalsIgnoreCase("true") || args[1].equalsIgnoreCase("false")) {

                if (p.hasPermission("chatplus.mute") && "-s".contains(args[2].toLowerCase())) {

                    list.add("-s");

                }

            }

        } else if (args[0].equalsIgnoreCase("unblock") && args.length == 2) {

            if (p.hasPermission("chatplus.block")) {

                for (String word : blockedWords) {

                    // The test runs the other way here: a blocked word is offered when it contains
                    // the typed text, so typing "ad" offers a stored "bad".
                    if (word.contains(args[1].toLowerCase())) {

                        list.add(word);

                    }

                }

            }

        }

        return list;
    }

}
