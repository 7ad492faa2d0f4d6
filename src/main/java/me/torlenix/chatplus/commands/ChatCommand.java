/*
 * Dispatches the /chat subcommands. With no arguments it opens a chat menu for a player; otherwise
 * the first argument selects clear, mute, block, unblock or blockedwords. Mute state lives in one
 * static flag shared by every instance and exposed through chatMuted(). The blocked-word list is
 * read from the plugin config on each call and written back with saveConfig() after block or
 * unblock. Messages come from config templates whose %prefix%, %prefixlong%, %sender% and %word%
 * placeholders are filled before colour translation, and non-player senders skip all permission
 * checks.
 */
package me.torlenix.chatplus.commands;

import com.google.common.collect.Lists;

import java.util.List;

import me.torlenix.chatplus.ChatPlus;
import me.torlenix.chatplus.inventories.ChatMenu;
import me.torlenix.chatplus.utils.ChatUtils;
import me.torlenix.chatplus.utils.InventoryUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Command handling for the /chat command
 * 
 * Handles the /chat command and its variations.
 */
public class ChatCommand implements CommandExecutor {
    private final ChatPlus plugin;
    public ChatCommand(ChatPlus plugin) {
        this.plugin = plugin;
    }

    /**
     * The flag is static, so it is shared by every instance. It is not written to config, so it
     * starts as false again whenever the class is loaded.
     */
    private static Boolean chatMuted = false;
    /**
     * Get the status of chat (muted or not muted)
     * 
     * @return muted status
     */
    public static Boolean chatMuted() {
        // The returned value is never null, because the flag is initialised to false and only ever
        // assigned true or false.
        return chatMuted;
    }
    /**
     * Builds and opens the chat menu.
     * 
     * @param p               The player who the chat menu will be opened for
     */
    public static void openChatMenu(Player p) {
        // Builds a 27-slot (three-row) inventory owned by the player, first filled with blank gray
        // panes so every slot not overwritten below shows as filler.
        Inventory inv = Bukkit.createInventory(p, 27, "Chat");
        for (Integer i = 0; i < 27; i++) {
            inv.setItem(i, InventoryUtils.customItem(new ItemStack(Material.GRAY_STAINED_GLASS_PANE, 1), "&7", null, false));
        }
        // Slots 12 and 14 sit in the middle row on either side of centre slot 13, which stays a
        // filler pane.
        inv.setItem(12, InventoryUtils.customItem(new ItemStack(Material.PAPER, 1), "&eClear Chat", "&7||" + "&7Click to clear chat" + "||&7", false));
        // The label reflects the state at the moment the menu is built, so the menu must be
        // reopened to show a change; the last argument is true only while chat is muted.
        if (chatMuted) {
            inv.setItem(14, InventoryUtils.customItem(new ItemStack(Material.BARRIER, 1), "&eUnmute Chat", "&7||" + "&7Click to unmute chat" + "||&7", true));

        }
        else {
            inv.setItem(14, InventoryUtils.customItem(new ItemStack(Material.BARRIER, 1), "&eMute Chat", "&7||" + "&7Click to mute chat" + "||&7", false));
        }
        p.openInventory(inv);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Every template is fetched up front on each call, even those the chosen subcommand does
        // not use, so config changes take effect on the next command.
        String consoleInstanceMessage = this.plugin.getConfig().getString("console-instance-message");
        String noperm = this.plugin.getConfig().getString("no-permission");
        String prefix = this.plugin.getConfig().getString("prefix");
        String prefixLong = this.plugin.getConfig().getString("prefix-long");
        String chatClearedMessage = this.plugin.getConfig().getString("chat-cleared-message");
        String chatClearedMessageAnon = this.plugin.getConfig().getString("chat-cleared-anonymous");
        String chatMuteMessage = this.plugin.getConfig().getString("chat-mute-message");
        String chatMuteMessageAnon = this.plugin.getConfig().getString("chat-mute-anonymous");
        String chatUnmuteMessage = this.plugin.getConfig().getString("chat-unmute-message");
        String chatUnmuteMessageAnon = this.plugin.getConfig().getString("chat-unmute-anonymous");
        // Block and unblock edit this list and store it back under the same key with set() before
        // saving.
        List<String> blockedWords = this.plugin.getConfig().getStringList("blocked-words");
        String blockedWordExists = this.plugin.getConfig().getString("blocked-word-exists");
        String blockedWordAdded = this.plugin.getConfig().getString("blocked-word-added");
        String blockedWordNotExists = this.plugin.getConfig().getString("blocked-word-not-exists");
        String blockedWordRemoved = this.plugin.getConfig().getString("blocked-word-removed");
        String blockedWordListHeader = this.plugin.getConfig().getString("blocked-word-list-header");
        String blockedWordListItem = this.plugin.getConfig().getString("blocked-word-list-item");
        String blockedWordListFooter = this.plugin.getConfig().getString("blocked-word-list-footer");
        // Players need chatplus.chat for any subcommand; the console and other non-player senders
        // pass this check and every later permission check.
        if (sender instanceof Player && !sender.hasPermission("chatplus.chat")) {
            sender.sendMessage(ChatUtils.translateColors(noperm));
            return true;
        }
        // With no arguments only a player can act, because the result is an inventory opened for
        // that player.
        if (args.length == 0) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatUtils.translateColors(consoleInstanceMessage));
                return true;
            }
            Player p = (Player) sender;
            if (!p.hasPermission("chatplus.chat")) {
                p.sendMessage(ChatUtils.translateColors(noperm));
                return true;
            }
            p.openInventory(ChatMenu.menu(p));
        }
        else if (args[0].equalsIgnoreCase("clear")) {
            if (sender instanceof Player && !sender.hasPermission("chatplus.clear")) {
                sender.sendMessage(ChatUtils.translateColors(noperm));
                return true;
            }
            // Each online player without chatplus.exempt.clear receives 300 empty lines, pushing
            // earlier messages out of view; exempt players keep their visible history.
            for (Player player : Bukkit.getServer().getOnlinePlayers()) {
                if (!player.hasPermission("chatplus.exempt.clear")) {
                    for (Integer i = 0; i < 300; i++) {
                        player.sendMessage("");
                    }
                }
            }
            // The announcement is framed by a blank line broadcast before and after it, and exempt
            // players see it too.
            Bukkit.broadcastMessage("");
            // With -s as the second argument, e.g. /chat clear -s, everyone sees the anonymous
            // template and only the console sees the version naming the sender.
            if (args.length >= 2 && args[1].equalsIgnoreCase("-s")) {
                Bukkit.broadcastMessage(ChatUtils.translateColors(chatClearedMessageAnon.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong)));
                ChatUtils.console.sendMessage(ChatUtils.translateColors(chatClearedMessage.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%sender%", sender.getName())));
            }
            else {
                Bukkit.broadcastMessage(ChatUtils.translateColors(chatClearedMessage.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%sender%", sender.getName())));
            }

            Bukkit.broadcastMessage("");
        }
        else if (args[0].equalsIgnoreCase("mute")) {
            // Bare /chat mute toggles the flag and always names the sender in the announcement.
            if (args.length == 1) {
                if (chatMuted) {
                    chatMuted = false;
                    Bukkit.broadcastMessage(ChatUtils.translateColors(chatUnmuteMessage.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%sender%", sender.getName())));
                }
                else {
                    chatMuted = true;
                    Bukkit.broadcastMessage(ChatUtils.translateColors(chatMuteMessage.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%sender%", sender.getName())));
                }
            }
            else if (args.length >= 2) {
                // An explicit true or false sets the flag even if it already holds that value, and
                // the announcement is still broadcast.
                if (args[1].equalsIgnoreCase("true")) {
                    chatMuted = true;
                    // The silent flag is only recognised as the third argument here, e.g. /chat
                    // mute true -s.
                    if (args.length >= 3 && args[2].equalsIgnoreCase("-s")) {
                        Bukkit.broadcastMessage(ChatUtils.translateColors(chatMuteMessageAnon.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong)));
                        ChatUtils.console.sendMessage(ChatUtils.translateColors(chatMuteMessage.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%sender%", sender.getName())));
                    }
                    else {
                        Bukkit.broadcastMessage(ChatUtils.translateColors(chatMuteMessage.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%sender%", sender.getName())));
                    }
                }
                else if (args[1].equalsIgnoreCase("false")) {
                    chatMuted = false;
                    if (args.length >= 3 && args[2].equalsIgnoreCase("-s")) {
                        Bukkit.broadcastMessage(ChatUtils.translateColors(chatUnmuteMessageAnon.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong)));
                        ChatUtils.console.sendMessage(ChatUtils.translateColors(chatUnmuteMessage.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%sender%", sender.getName())));
                    }
                    else {
                        Bukkit.broadcastMessage(ChatUtils.translateColors(chatUnmuteMessage.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%sender%", sender.getName())));
                    }

                }
                else if (args[1].equalsIgnoreCase("-s")) {
                    if (chatMuted) {
                        chatMuted = false;
                        Bukkit.broadcastMessage(ChatUtils.translateColors(chatUnmuteMessageAnon.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong)));
                        ChatUtils.console.sendMessage(ChatUtils.translateColors(chatUnmuteMessage.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%sender%", sender.getName())));
                    }
                    else {
                        chatMuted = true;
                        Bukkit.broadcastMessage(ChatUtils.translateColors(chatMuteMessageAnon.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong)));
                        ChatUtils.console.sendMessage(ChatUtils.translateColors(chatMuteMessage.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%sender%", sender.getName())));
                    }
                }
                else {
                    // Any other second argument, e.g. /chat mute on, leaves the flag unchanged and
                    // shows the usage line.
                    sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cUsage: /chat mute [true|false] [-s]"));
                }
            }
        }
        else if (args[0].equalsIgnoreCase("block")) {
            if (sender instanceof Player && !sender.hasPermission("chatplus.block")) {
                sender.sendMessage(ChatUtils.translateColors(noperm));
                return true;
            }
            if (args.length == 1) {
                sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cUsage: /chat block (word)"));
                return true;
            }
            // Words are lowercased before lookup and storage, so /chat block Foo and /chat block
            // foo produce a single entry. A word already on the list is rejected before anything
            // is saved.
            String word = args[1].toLowerCase();
            if (blockedWords.contains(word)) {
                sender.sendMessage(ChatUtils.translateColors(blockedWordExists.replace("%prefixlong%", prefixLong).replace("%prefix%", prefix)));
                return true;
            }
            // Only args[1] is used, so /chat block bad word blocks just "bad".
            blockedWords.add(word);
            this.plugin.getConfig().set("blocked-words", blockedWords);
            // saveConfig() writes the updated list to the config file immediately, so the change
            // survives a restart.
            this.plugin.saveConfig();
            sender.sendMessage(ChatUtils.translateColors(blockedWordAdded.replace("%prefixlong%", prefixLong).replace("%prefix%", prefix).replace("%word%", word)));
        }
        else if (args[0].equalsIgnoreCase("unblock")) {
            if (sender instanceof Player && !sender.hasPermission("chatplus.block")) {
                sender.sendMessage(ChatUtils.translateColors(noperm));
                return true;
            }
            if (args.length == 1) {
                sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cUsage: /chat unblock (word)"));
                return true;
            }
            // The word is lowercased the same way as in block, so removal matches stored entries
            // regardless of the case typed.
            String word = args[1].toLowerCase();
            if (!blockedWords.contains(word)) {
                // This reply fills only the prefix placeholders, unlike the removal reply below,
                // which also fills %word%.
                sender.sendMessage(ChatUtils.translateColors(blockedWordNotExists.replace("%prefixlong%", prefixLong).replace("%prefix%", prefix)));
                return true;
            }
            blockedWords.remove(word);
            this.plugin.getConfig().set("blocked-words", blockedWords);
            this.plugin.saveConfig();
            sender.sendMessage(ChatUtils.translateColors(blockedWordRemoved.replace("%prefixlong%", prefixLong).replace("%prefix%", prefix).replace("%word%", word)));
        }
        else if (args[0].equalsIgnoreCase("blockedwords")) {
            if (sender instanceof Player && !sender.hasPermission("chatplus.block")) {
                sender.sendMessage(ChatUtils.translateColors(noperm));
                return true;
            }
            // The list is cut into pages of 10, e.g. 23 words give 3 pages with the last holding 3
            // words; an empty list gives no pages.
            List<List<String>> pages = Lists.partition(blockedWords, 10);
            // Without a page argument the first page is shown; a non-numeric argument prints the
            // usage line instead.
            Integer page = 1;
            if (args.length >= 2) {
                try {
                    page = Integer.parseInt(args[1]);
                } catch (NumberFormatException nfe) {
                    sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cUsage: /chat blockedwords (page number)"));
                    return true;
                }
            }
            // The empty case is checked before the range check, because with zero pages every page
            // number would be out of range.
            if (pages.size() == 0) {
                sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cThere are no blocked words"));
                return true;
            }
            // Pages are numbered from 1 for the user and indexed from 0 below, e.g. page 2 reads
            // pages.get(1).
            if (page <= 0 || page > pages.size()) {
                sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cThe page number cannot be less than 1 or greater than " + pages.size()));
                return true;
            }
            sender.sendMessage(ChatUtils.translateColors(blockedWordListHeader.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong)));
            for (String word : pages.get(page - 1)) {
                sender.sendMessage(ChatUtils.translateColors(blockedWordListItem.replace("%word%", word)));
            }
            // The footer receives the current page and the total page count through %page% and
            // %pages%.
            sender.sendMessage(ChatUtils.translateColors(blockedWordListFooter.replace("%prefix%", prefix).replace("%prefixlong%", prefixLong).replace("%page%", page.toString()).replace("%pages%", String.valueOf(pages.size()))));
        }
        else {
            // Any unrecognised first argument falls through to this usage line.
            sender.sendMessage(ChatUtils.translateColors(prefixLong + "&cUsage: /chat (clear|mute|block|unblock) (param)"));
        }
        // Returning true on every path keeps Bukkit from printing the command's registered usage
        // message.
        return true;
    }
}
