/*
 * Builds the 18-slot chat control menu for one player: a gray top row and a yellow bottom row of
 * blank panes, partly overwritten by a clear-chat paper at slot 3, a mute or unmute sign at slot 5
 * and a close barrier at slot 13. The title "Chat Options" is what the click listener matches on,
 * so changing it here breaks every button.
 */
package me.torlenix.chatplus.inventories;

import me.torlenix.chatplus.commands.ChatCommand;
import me.torlenix.chatplus.utils.InventoryUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChatMenu {

    public static Inventory menu(Player p) {

        // The player is the holder, and 18 slots make two rows of nine, which is why the fill
        // loops stop at 9 and 18.
        Inventory inv = Bukkit.createInventory(p, 18, "Chat Options");

        for (Integer i = 0; i < 9; i++) {

            inv.setItem(i, InventoryUtils.customItem(new ItemStack(Material.GRAY_STAINED_GLASS_PANE, 1), "&7", null, false));

        }

        for (Integer i = 9; i < 18; i++) {

            inv.setItem(i, InventoryUtils.customItem(new ItemStack(Material.YELLOW_STAINED_GLASS_PANE, 1), "&7", null, false));

        }

        inv.setItem(3, InventoryUtils.customItem(new ItemStack(Material.PAPER, 1), "&eClear Chat", "&7" +
                        "|" + "|&7Left click to clear chat" +
                        "||&7Right click to clear chat anonymously" + "||&7",
                false));

        // Mute state is read only when the menu is built, so the sign's label can go stale; the
        // click listener reopens a fresh menu after a toggle for this reason.
        if (ChatCommand.chatMuted()) {

            inv.setItem(5, InventoryUtils.customItem(new ItemStack(Material.OAK_SIGN, 1), "&eUnmute Chat", "&7" +
                            "|" + "|&7Left click to unmute chat" +
                            "||&7Right click to unmute chat anonymously" + "||&7",
                    true));
        } else {

            inv.setItem(5, InventoryUtils.customItem(new ItemStack(Material.OAK_SIGN, 1), "&eMute Chat", "&7" +
                            "|" + "|&7Left click to mute chat" +
                            "||&7Right click to mute chat anonymously" + "||&7",
                    false));

        }

        inv.setItem(13, InventoryUtils.customItem(new ItemStack(Material.BARRIER, 1), "&cClose", null, false));

        return inv;

    }

}
