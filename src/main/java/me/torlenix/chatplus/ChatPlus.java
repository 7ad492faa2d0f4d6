/*
 * Enables the plug-in: it copies the bundled config.yml into the data folder when none is there,
 * then gives each of the six commands an executor and chatplus and chat a tab completer, and
 * registers the chat and menu listeners. Only some executors, the chat completer and the chat
 * listener receive the plug-in instance.
 */
package me.torlenix.chatplus;

import me.torlenix.chatplus.commands.BroadcastCommand;
import me.torlenix.chatplus.commands.ChatCommand;
import me.torlenix.chatplus.commands.ClearChatCommand;
import me.torlenix.chatplus.commands.MainCommand;
import me.torlenix.chatplus.commands.MuteChatCommand;
import me.torlenix.chatplus.commands.StaffChatCommand;
import me.torlenix.chatplus.listeners.ChatListener;
import me.torlenix.chatplus.listeners.ChatMenuListener;
import me.torlenix.chatplus.tabCompleters.ChatCommandTab;
import me.torlenix.chatplus.tabCompleters.MainCommandTab;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, named in plugin.yml.
 */
public class ChatPlus extends JavaPlugin {

    /**
     * Writes the default config.yml when none is there and registers the commands and listeners.
     */
    @Override
    public void onEnable() {
        this.saveDefaultConfig();
        // getCommand gives null for a name that plugin.yml does not declare, so each name used
        // here must be listed there.
        this.getCommand("chatplus").setExecutor(new MainCommand(this));
        this.getCommand("chatplus").setTabCompleter(new MainCommandTab());
        this.getCommand("chat").setExecutor(new ChatCommand(this));
        this.getCommand("chat").setTabCompleter(new ChatCommandTab(this));
        this.getCommand("clearchat").setExecutor(new ClearChatCommand());
        this.getCommand("mutechat").setExecutor(new MuteChatCommand());
        this.getCommand("broadcast").setExecutor(new BroadcastCommand(this));
        this.getCommand("staffchat").setExecutor(new StaffChatCommand(this));
        this.getServer().getPluginManager().registerEvents(new ChatListener(this), this);
        this.getServer().getPluginManager().registerEvents(new ChatMenuListener(), this);
    }
}
