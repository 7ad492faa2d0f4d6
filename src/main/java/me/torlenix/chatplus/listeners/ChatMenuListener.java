/*
 * Handles clicks in the chat menu by matching the view title and turning each button into a /chat
 * command run as the clicking player, so permission checks and behaviour stay with that command.
 */
package me.torlenix.chatplus.listeners;

import me.torlenix.chatplus.inventories.ChatMenu;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ChatMenuListener implements Listener {

    @EventHandler

    public void onClick(InventoryClickEvent e) {

        Player p = (Player) e.getWhoClicked();

        if (e.getView().getTitle().equalsIgnoreCase("Chat Options")) {

            // Cancelled before any button check, so no item, including the filler panes, can be
            // taken from the menu.
            e.setCancelled(true);

            if (e.getCurrentItem() == null) {

                return;

            }

            // Buttons are told apart only by material, and any click that is not a left click
            // sends the -s form.
            if (e.getCurrentItem().getType() == Material.PAPER) {

                if (e.getClick().isLeftClick()) {

                    p.chat("/chat clear");

                } else {

                    p.chat("/chat clear -s");

                }

            }  else if (e.getCurrentItem().getType() == Material.OAK_SIGN) {

                if (e.getClick().isLeftClick()) {

                    p.chat("/chat mute");

                } else {

                    p.chat("/chat mute -s");

                }

                // Rebuilds the menu so the sign shows the new mute state.
                p.openInventory(ChatMenu.menu(p));

            } else if (e.getCurrentItem().getType() == Material.BARRIER) {

                e.getView().close();

            }

        }

    }

}
