/*
 * Handles the /chatplus command for a Bukkit plugin: with no arguments it prints version and
 * author lines, and the first argument selects reload, config or help. Every reply is a template
 * string from the plugin's configuration with %prefix%, %prefixlong% and other placeholders
 * replaced, then passed through ChatUtils.translateColors before sending. The config subcommand
 * reads or writes one named key. Two boolean keys accept true or false, while the other keys take
 * the remaining arguments joined by spaces, and each write is saved to disk at once. The help
 * subcommand pages a fixed list of command descriptions five at a time.
 */
package me.torlenix.chatplus.commands;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import me.torlenix.chatplus.ChatPlus;
import me.torlenix.chatplus.utils.ChatUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Keeps no state of its own beyond the plugin reference, so each invocation starts from the
 * plugin's configuration as it stands at that moment. Nothing carries over between calls except
 * what is written back to that configuration.
 */
public class MainCommand implements CommandExecutor {

    /**
     * Source of the configuration that every template and option is read from and written to, and
     * of the plugin description used for the version line.
     */
    public final ChatPlus plugin;
    /**
     * The constructor stores the plugin without checks, so a null plugin only fails with
     * NullPointerException when the first command calls getConfig on it.
     */
    public MainCommand(ChatPlus plugin) {
        this.plugin = plugin;
    }

    /**
     * Dispatches on args[0], compared case-insensitively; an unrecognised first argument matches
     * no branch and gets no reply at all. The permission checks inside the subcommands apply only
     * to Player senders, so the console and any other non-player sender pass them without a test.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // All message templates are read once, before any subcommand runs, so a branch that
        // changes or reloads the config still formats its own reply with these earlier values.
        // Each key is expected to exist: getString gives null for a missing key, and the
        // replace calls below would then throw NullPointerException.
        String prefix = this.plugin.getConfig().getString("prefix");
        String prefixLong = this.plugin.getConfig().getString("prefix-long");
        String noperm = this.plugin.getConfig().getString("no-permission");
        String reloadMessage = this.plugin.getConfig().getString("reload-message");
        String configChange = this.plugin.getConfig().getString("config-change");
        String configOption = this.plugin.getConfig().getString("config-option");
        // getBoolean yields false when the key is absent, so unlike the string templates this
        // value can never be null; it is read only in the blocked-cancel-message display branch.
        Boolean blockedCancelMessage = this.plugin.getConfig().getBoolean("blocked-cancel-message");
        // The three help templates feed only the help subcommand, and because they are captured
        // here, a change made to them through config is seen from the next invocation onwards.
        String helpHeader = this.plugin.getConfig().getString("help-header");
        String helpItem = this.plugin.getConfig().getString("help-item");
        String helpFooter = this.plugin.getConfig().getString("help-footer");

        // With no arguments an information banner is sent: the long prefix opens the first line
        // and the short prefix the others.
        if (args.length == 0) {
            // The version comes from the plugin description, not from the configuration, so
            // neither reload nor config can change it.
            sender.sendMessage(ChatUtils.translateColors(prefixLong + "&7Version &b" + this.plugin.getDescription().getVersion()));
            sender.sendMessage(ChatUtils.translateColors(prefix + "&7Created by &bExampleAuthor"));
            // Here the chatplus.help check applies to every sender type, not only to players as in
            // the subcommand gates, so a sender without the node simply gets no help hint.
            if (sender.hasPermission("chatplus.help"))
                sender.sendMessage(ChatUtils.translateColors(prefix + "&7Type &b/chatplus help &7for help"));
        } else {
            // On success the config file is reread and a confirmation is sent, while a player
            // lacking chatplus.reload gets the no-permission text and the file is not reread.
            if (args[0].equalsIgnoreCase("reload")) {
                if (sender instanceof Player && !sender.hasPermission("chatplus.reload")) {
                    sender.sendMessage(ChatUtils.translateColors(noperm));
                    return true;
                }
                // reloadConfig replaces the in-memory copy with the file's contents, discarding
                // in-memory values never saved; every set in the config branch below is followed
                // by saveConfig, so no value written by this command is lost here.
                this.plugin.reloadConfig();
                // Example: if prefix was edited on disk from A to B before the reload, this
                // confirmation still opens with A where the template uses %prefix%, and the next
                // /chatplus call shows B.
                sender.sendMessage(ChatUtils.translateColors(reloadMessage.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong)));
            } else if (args[0].equalsIgnoreCase("config")) {
                // The same node guards both viewing and changing options, so a player with
                // chatplus.config can do either and one without it can do neither.
                if (sender instanceof Player && !sender.hasPermission("chatplus.config")) {
                    sender.sendMessage(ChatUtils.translateColors(noperm));
                    return true;
                }
                // args.length is at least 1 here, so this only catches a bare config with nothing
                // after it; every later branch can read args[1] without going out of range.
                if (args.length == 1) {
                    sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cUsage: /chatplus config (option) (value)"));
                    return true;
                }
                // Boolean options accept only the words true and false, in any case; anything
                // else, such as yes or 1, leaves the stored value alone and prints a usage line.
                // Here %value% is replaced before translateColors runs, so the &aTRUE and &cFALSE
                // codes go through it along with the template.
                if (args[1].equalsIgnoreCase("blocked-cancel-message")) {
                    if (args.length == 2) {
                        // Uses the value captured at the start of the call instead of asking the
                        // configuration again, which gives the same answer because nothing has
                        // been written yet in this call.
                        if (blockedCancelMessage)
                            sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-cancel-message").replace("%value%", "&aTRUE")));
                        else
                            sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-cancel-message").replace("%value%", "&cFALSE")));
                    } else if (args[2].equalsIgnoreCase("true")) {
                        // set changes only the in-memory configuration; saveConfig right after
                        // writes it to the config file, so the new value survives a reload or
                        // restart. Dropping the save would let the next reload discard the change.
                        this.plugin.getConfig().set("blocked-cancel-message", true);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-cancel-message").replace("%value%", "&aTRUE")));
                    } else if (args[2].equalsIgnoreCase("false")) {
                        this.plugin.getConfig().set("blocked-cancel-message", false);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-cancel-message").replace("%value%", "&cFALSE")));
                    } else {
                        sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cUsage: /chatplus config blocked-cancel-message (true)"));
                    }
                } else if (args[1].equalsIgnoreCase("broadcast-long")) {
                    if (args.length == 2) {
                        if (this.plugin.getConfig().getBoolean("broadcast-long"))
                            sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "broadcast-long").replace("%value%", "&aTRUE")));
                        else
                            sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "broadcast-long").replace("%value%", "&cFALSE")));
                    } else if (args[2].equalsIgnoreCase("true")) {
                        this.plugin.getConfig().set("broadcast-long", true);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "broadcast-long").replace("%value%", "&aTRUE")));
                    } else if (args[2].equalsIgnoreCase("false")) {
                        this.plugin.getConfig().set("broadcast-long", false);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "broadcast-long").replace("%value%", "&cFALSE")));
                    } else {
                        sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cUsage: /chatplus config broadcast-long (true)"));
                    }
                } else if (args[1].equalsIgnoreCase("prefix")) {
                    if (args.length == 2) {
                        // The displayed value is the prefix captured at the start, which matches
                        // the stored one since nothing has been written yet in this call.
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "prefix")).replace("%value%", prefix));
                    } else {
                        // Joins the words with one space after each and then strips the last one.
                        // Example: /chatplus config prefix &8[Chat] » gives args config, prefix,
                        // &8[Chat], » and builds "&8[Chat] » ", which is stored as "&8[Chat] »".
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        // The joined text replaces the old value whole; nothing checks it for
                        // placeholders or colour codes before it is saved.
                        this.plugin.getConfig().set("prefix", str);
                        this.plugin.saveConfig();
                        // The reply is built from the prefix captured before the write, so where
                        // the template uses %prefix% it still shows the old prefix while %value%
                        // shows the new one. Example: changing prefix from A to B replies with A
                        // in the prefix slot and B in the value slot.
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "prefix")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("prefix-long")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "prefix-long")).replace("%value%", prefixLong));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("prefix-long", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "prefix-long")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("reload-message")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "reload-message")).replace("%value%", reloadMessage));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("reload-message", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "reload-message")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("no-permission")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "no-permission")).replace("%value%", noperm));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("no-permission", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "no-permission")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("chat-cleared-message")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-cleared-message")).replace("%value%", this.plugin.getConfig().getString("chat-cleared-message")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("chat-cleared-message", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-cleared-message")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("chat-cleared-anonymous")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-cleared-anonymous")).replace("%value%", this.plugin.getConfig().getString("chat-cleared-anonymous")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("chat-cleared-anonymous", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-cleared-anonymous")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("chat-mute-message")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-mute-message")).replace("%value%", this.plugin.getConfig().getString("chat-mute-message")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("chat-mute-message", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-mute-message")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("chat-mute-anonymous")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-mute-anonymous")).replace("%value%", this.plugin.getConfig().getString("chat-mute-anonymous")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("chat-mute-anonymous", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-mute-anonymous")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("chat-unmute-message")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-unmute-message")).replace("%value%", this.plugin.getConfig().getString("chat-unmute-message")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("chat-unmute-message", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-unmute-message")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("chat-unmute-anonymous")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-unmute-anonymous")).replace("%value%", this.plugin.getConfig().getString("chat-unmute-anonymous")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("chat-unmute-anonymous", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-unmute-anonymous")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("chat-muted")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-muted")).replace("%value%", this.plugin.getConfig().getString("chat-muted")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("chat-muted", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-muted")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("chat-format")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-format")).replace("%value%", this.plugin.getConfig().getString("chat-format")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("chat-format", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "chat-format")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("broadcast-format")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "broadcast-format")).replace("%value%", this.plugin.getConfig().getString("broadcast-format")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("broadcast-format", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "broadcast-format")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("staffchat-format")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "staffchat-format")).replace("%value%", this.plugin.getConfig().getString("staffchat-format")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("staffchat-format", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "staffchat-format")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("blocked-word-message")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-message")).replace("%value%", this.plugin.getConfig().getString("blocked-word-message")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("blocked-word-message", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-message")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("blocked-word-exists")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-exists")).replace("%value%", this.plugin.getConfig().getString("blocked-word-exists")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("blocked-word-exists", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-exists")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("blocked-word-not-exists")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-not-exists")).replace("%value%", this.plugin.getConfig().getString("blocked-word-not-exists")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("blocked-word-not-exists", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-not-exists")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("blocked-word-added")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-added")).replace("%value%", this.plugin.getConfig().getString("blocked-word-added")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("blocked-word-added", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-added")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("blocked-word-removed")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-removed")).replace("%value%", this.plugin.getConfig().getString("blocked-word-removed")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("blocked-word-removed", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-removed")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("blocked-word-list-header")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-list-header")).replace("%value%", this.plugin.getConfig().getString("blocked-word-list-header")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("blocked-word-list-header", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-list-header")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("blocked-word-list-item")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-list-item")).replace("%value%", this.plugin.getConfig().getString("blocked-word-list-item")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("blocked-word-list-item", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-list-item")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("blocked-word-list-footer")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-list-footer")).replace("%value%", this.plugin.getConfig().getString("blocked-word-list-footer")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("blocked-word-list-footer", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "blocked-word-list-footer")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("config-change")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "config-change")).replace("%value%", this.plugin.getConfig().getString("config-change")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("config-change", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "config-change")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("config-option")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "config-option")).replace("%value%", this.plugin.getConfig().getString("config-option")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("config-option", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "config-option")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("help-header")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "help-header")).replace("%value%", this.plugin.getConfig().getString("help-header")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("help-header", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "help-header")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("help-item")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "help-item")).replace("%value%", this.plugin.getConfig().getString("help-item")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("help-item", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "help-item")).replace("%value%", str));
                    }
                } else if (args[1].equalsIgnoreCase("help-footer")) {
                    if (args.length == 2) {
                        sender.sendMessage(ChatUtils.translateColors(configOption.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "help-footer")).replace("%value%", this.plugin.getConfig().getString("help-footer")));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i = 2; i < args.length; i++) {
                            builder.append(args[i]).append(" ");
                        }
                        String str = builder.toString().stripTrailing();
                        this.plugin.getConfig().set("help-footer", str);
                        this.plugin.saveConfig();
                        sender.sendMessage(ChatUtils.translateColors(configChange.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%option%", "help-footer")).replace("%value%", str));
                    }
                } else {
                    sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cUsage: /chatplus config (option) (value)"));
                }
            } else if (args[0].equalsIgnoreCase("help")) {
                // Only players need chatplus.help to read the help pages, while the hint on the
                // bare command checks the same node for every sender.
                if (sender instanceof Player && !sender.hasPermission("chatplus.help")) {
                    sender.sendMessage(ChatUtils.translateColors(noperm));
                    return true;
                }
                // Each entry is "command:description" and is split at the colon when printed; an
                // entry without a colon would make reading wordArr[1] throw
                // ArrayIndexOutOfBoundsException, and any text after a second colon would be
                // dropped.
                List<String> commands = new ArrayList<String>();
                commands.add("/chatplus:ChatPlus information");
                commands.add("/chatplus help:Displays this message");
                commands.add("/chatplus reload:Reload the configuration");
                commands.add("/chatplus config:Edit configuration options");
                commands.add("/chat:Open the chat options menu");
                commands.add("/chat mute:Mute or unmute the chat");
                commands.add("/mutechat:Alias for /chat mute");
                commands.add("/chat clear:Clear the chat");
                commands.add("/clearchat: Alias for /chat clear");
                commands.add("/chat block:Block a word in the chat filter");
                commands.add("/chat unblock:Unblock a word in the chat filter");
                commands.add("/chat blockedwords:Get a list of words blocked in the chat filter");
                commands.add("/broadcast:Broadcast a message");
                commands.add("/staffchat:Chat with online staff members");

                // Lists.partition splits the 14 entries into consecutive pages of 5, giving sizes
                // 5, 5 and 4, so pages.size() is 3; a fifteenth entry would still make 3 pages and
                // a sixteenth would make 4.
                List<List<String>> pages = Lists.partition(commands, 5);

                // The page defaults to the first; only args[1] is parsed, and any arguments after
                // it are ignored.
                Integer page = 1;
                if (args.length >= 2) {
                    try {
                        // parseInt accepts a leading sign, so -2 passes here and is rejected by
                        // the range check below; text such as two, or a number beyond the int
                        // range, throws and gets the usage line.
                        page = Integer.parseInt(args[1]);
                    } catch(NumberFormatException nfe) {
                        sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cUsage: /chatplus help (page number)"));
                        return true;
                    }
                }

                // Valid pages run from 1 to pages.size(); with 14 entries, /chatplus help 4 or 0
                // both print the error naming 3 as the maximum. The check must come before
                // pages.get, which would otherwise throw for those indexes.
                if (page <= 0 || page > pages.size()) {
                    sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cThe page number cannot be less than 1 or greater than " + pages.size()));
                    return true;
                }

                // The header is sent only after the page is known to be valid, so a bad page
                // number never produces a header without items.
                sender.sendMessage(ChatUtils.translateColors(helpHeader.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong)));
                // Pages are numbered from 1 for the user and from 0 in the list, hence page - 1;
                // page 2 prints entries six to ten, starting with /chat mute and ending with /chat
                // unblock.
                for (String cmdInfo : pages.get(page - 1)) {
                    String[] wordArr = cmdInfo.split(":");
                    String cmd = wordArr[0];
                    // The description keeps any space that follows the colon, so the clearchat
                    // entry's description begins with a space.
                    String desc = wordArr[1];
                    // Item lines replace only %command% and %description%, not the prefix
                    // placeholders that the header and footer get.
                    sender.sendMessage(ChatUtils.translateColors(helpItem.replace("%command%", cmd).replace("%description%", desc)));
                }
                // The footer gets both the current page and the total, for example 2 and 3 for the
                // second of three pages; toString and String.valueOf turn both into plain decimal
                // text.
                sender.sendMessage(ChatUtils.translateColors(helpFooter.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%page%", page.toString()).replace("%pages%", String.valueOf(pages.size()))));
            }
        }
        // Reached by every path that did not return early, including an unrecognised first
        // argument; returning true tells Bukkit the command was handled, so the command's
        // registered usage message is never shown.
        return true;
    }
}
