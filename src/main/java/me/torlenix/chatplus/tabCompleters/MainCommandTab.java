/*
 * Suggests arguments for the plugin's main command to players. The first argument can be the
 * reload, config or help subcommand, each gated by its own permission. Under config, the second
 * argument is one of the config key names, and the third is true or false for the two keys that
 * take booleans. Every check is a substring test of the lower-cased typed text against the option,
 * so suggestions come back in the order the checks are written. Non-players and longer argument
 * lists get an empty list, which shows no suggestions.
 */
package me.torlenix.chatplus.tabCompleters;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class MainCommandTab implements TabCompleter {

    @Override

    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {

        List<String> list = new ArrayList<>();

        if (!(sender instanceof Player)) {

            return list;

        }

        // Unlike the chat completer, there is no overall permission gate; each option checks its
        // own permission.
        Player p = (Player) sender;

        // An empty first argument matches all three subcommands, since every string contains the
        // empty string.
        if (args.length == 1) {

            if (p.hasPermission("chatplus.reload") && "reload".contains(args[0].toLowerCase())) {

                list.add("reload");

            }

            if (p.hasPermission("chatplus.config") && "config".contains(args[0].toLowerCase())) {

                list.add("config");

            }

            if (p.hasPermission("chatplus.help") && "help".contains(args[0].toLowerCase())) {

                list.add("help");

            }

        } else if (args.length == 2) {

            // The key names below are plain literals, so a key added to the configuration is
            // suggested only once it is also added here.
            if (args[0].equalsIgnoreCase("config") && p.hasPermission("chatplus.config")) {

                if ("blocked-cancel-message".contains(args[1].toLowerCase())) {

                    list.add("blocked-cancel-message");

                }

                if ("broadcast-long".contains(args[1].toLowerCase())) {

                    list.add("broadcast-long");

                }

                // A full key can still match longer ones: typing "prefix" offers both "prefix" and
                // "prefix-long", and "chat-mute" offers chat-mute-message and chat-mute-anonymous.
                if ("prefix".contains(args[1].toLowerCase())) {

                    list.add("prefix");

                }

                if ("prefix-long".contains(args[1].toLowerCase())) {

                    list.add("prefix-long");

                }

                if ("reload-message".contains(args[1].toLowerCase())) {

                    list.add("reload-message");

                }

                if ("no-permission".contains(args[1].toLowerCase())) {

                    list.add("no-permission");

                }

                if ("chat-cleared-message".contains(args[1].toLowerCase())) {

                    list.add("chat-cleared-message");

                }

                if ("chat-cleared-anonymous".contains(args[1].toLowerCase())) {

                    list.add("chat-cleared-anonymous");

                }

                if ("chat-mute-message".contains(args[1].toLowerCase())) {

                    list.add("chat-mute-message");

                }

                if ("chat-mute-anonymous".contains(args[1].toLowerCase())) {

                    list.add("chat-mute-anonymous");

                }

                if ("chat-unmute-message".contains(args[1].toLowerCase())) {

                    list.add("chat-unmute-message");

                }

                if ("chat-unmute-anonymous".contains(args[1].toLowerCase())) {

                    list.add("chat-unmute-anonymous");

                }

                if ("chat-muted".contains(args[1].toLowerCase())) {

                    list.add("chat-muted");

                }

                if ("chat-format".contains(args[1].toLowerCase())) {

                    list.add("chat-format");

                }

                if ("broadcast-format".contains(args[1].toLowerCase())) {

                    list.add("broadcast-format");

                }

                if ("blocked-word-message".contains(args[1].toLowerCase())) {

                    list.add("blocked-word-message");

                }

                // Typing "blocked-word" offers all eight blocked-word keys, while "exists" offers
                // both blocked-word-exists and blocked-word-not-exists.
                if ("blocked-word-exists".contains(args[1].toLowerCase())) {

                    list.add("blocked-word-exists");

                }

                if ("blocked-word-not-exists".contains(args[1].toLowerCase())) {

                    list.add("blocked-word-not-exists");

                }

                if ("blocked-word-added".contains(args[1].toLowerCase())) {

                    list.add("blocked-word-added");

                }

                if ("blocked-word-removed".contains(args[1].toLowerCase())) {

                    list.add("blocked-word-removed");

                }

                if ("blocked-word-list-header".contains(args[1].toLowerCase())) {

                    list.add("blocked-word-list-header");

                }

                if ("blocked-word-list-item".contains(args[1].toLowerCase())) {

                    list.add("blocked-word-list-item");

                }

                if ("blocked-word-list-footer".contains(args[1].toLowerCase())) {

                    list.add("blocked-word-list-footer");

                }

                if ("config-change".contains(args[1].toLowerCase())) {

                    list.add("config-change");

                }

                if ("config-option".contains(args[1].toLowerCase())) {

                    list.add("config-option");

                }

                // Typing "help" here offers help-header, help-item and help-footer.
                if ("help-header".contains(args[1].toLowerCase())) {

                    list.add("help-header");

                }

                if ("help-item".contains(args[1].toLowerCase())) {

                    list.add("help-item");

                }

                if ("help-footer".contains(args[1].toLowerCase())) {

                    list.add("help-footer");

                }

            }

        } else if (args.length == 3) {

            if (p.hasPermission("chatplus.config")) {

                // Only these two keys get value suggestions, and every other key gets none for the
                // third argument.
                if (args[1].equalsIgnoreCase("blocked-cancel-message") || args[1].equalsIgnoreCase("broadcast-long")) {

                    // Both checks run, so an empty third argument offers true then false, and "e"
                    // matches both.
                    if ("true".contains(args[2].toLowerCase())) {

                        list.add("true");

                    }

                    if ("false".contains(args[2].toLowerCase())) {

                        list.add("false");

                    }

                }

            }

        }

        // More than three arguments fall through every branch and return the empty list.
        return list;
    }

}
