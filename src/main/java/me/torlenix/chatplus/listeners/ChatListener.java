package me.torlenix.chatplus.listeners;

import java.util.List;
import java.util.regex.Pattern;

import me.torlenix.chatplus.ChatPlus;
import me.torlenix.chatplus.commands.ChatCommand;
import me.torlenix.chatplus.utils.ChatUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * applies the chat mute, the word filter and the chat format to each message
 */
public class ChatListener implements Listener {

    public final ChatPlus plugin;

    public ChatListener(ChatPlus plugin) {
        this.plugin = plugin;
    }

    /**
     * the config is read on every message, so a reloaded config applies at once;
     * AsyncPlayerChatEvent may fire off the main server thread
     */
    @EventHandler

    public void onChat(AsyncPlayerChatEvent e) {

        //creates the strings for the config options

        String chatMutedMessage = this.plugin.getConfig().getString("chat-muted");
        String prefix = this.plugin.getConfig().getString("prefix");
        String prefixLong = this.plugin.getConfig().getString("prefix-long");
        String chatFormat = this.plugin.getConfig().getString("chat-format");
        String blockedWordMessage = this.plugin.getConfig().getString("blocked-word-message");
        List<String> blockedWords = this.plugin.getConfig().getStringList("blocked-words");
        Boolean blockedCancelMessage = this.plugin.getConfig().getBoolean("blocked-cancel-message");

        Player p = e.getPlayer();

        //checks if chat is muted and if the player is exempted

        if (ChatCommand.chatMuted() && !p.hasPermission("chatplus.exempt.mute")) {

            // a muted message is cancelled before any filtering, so the sender only sees the mute
            // notice
            e.setCancelled(true);
            p.sendMessage(ChatUtils.translateColors(chatMutedMessage.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong)));
            return;

        }

        //checks if the player is exempted from filtered words

        if (!p.hasPermission("chatplus.exempt.filter")) {

            String message = e.getMessage();

            //if the cancel message is enabled this part will be executed

            if (blockedCancelMessage) {

                // this is a substring match of the lowercased message against entries as stored,
                // so only lowercase entries can match; with "bad" blocked, "Badge" is cancelled
                // too, and the first hit ends the loop
                for (String word : blockedWords) {

                    if (message.toLowerCase().contains(word)) {

                        e.setCancelled(true);
                        p.sendMessage(ChatUtils.translateColors(blockedWordMessage
                                .replace("%prefix%", prefix)
                                .replace("%prefixlong%", prefixLong)
                                .replace("%message%", message)));
                        return;

                    }

                }

            //if the cancel message is disabled this part will be executed

            } else {

                // tokens are split on single spaces and must equal an entry after lowercasing;
                // each hit becomes as many asterisks as it has letters, e.g. "hi Bad" with "bad"
                // blocked becomes "hi ***"
                for (String word : message.split(" ")) {

                    if (blockedWords.contains(word.toLowerCase())) {

                        StringBuilder builder = new StringBuilder();

                        for (Integer i = 0; i < word.length(); i++) {

                            builder.append("*");

                        }

                        String blocked = builder.toString();
                        message = message.replaceAll("(?<=^| )" + Pattern.quote(word) + "(?= |$)", blocked);

                    }

                }

                // only this branch rewrites the message, because the cancel branch returns before
                // reaching here
                e.setMessage(message);

            }

        }

        //sets the chat format; without the chatcolor perm the colors in the message are left untranslated
        //the message is inserted literally, with '%' escaped for the format string

        e.setFormat(ChatUtils.translateColors(chatFormat
                .replace("%displayname%", p.getDisplayName())
                .replace("%player%", p.getName())
                .replace("%message%", e.getMessage().replace("%", "%%"))));

        // here %message% is filled in after translateColors runs, so only the format's own colour
        // codes get translated
        if (!p.hasPermission("chatplus.chatcolor")) {

            e.setFormat(ChatUtils.translateColors(chatFormat
                    .replace("%displayname%", p.getDisplayName())
                    .replace("%player%", p.getName()))
                    .replace("%message%", e.getMessage().replace("%", "%%")));

        }

    }

}
