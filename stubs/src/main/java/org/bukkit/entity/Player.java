/*
 * Imitates a Bukkit player that reports its messages, sounds and opened menus through the server.
 */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Stand-in of the Bukkit API: an online player, its permissions and the menu it has open.
 */
public class Player implements CommandSender {
    private final Server server;
    private final String name;
    private final boolean op;
    private final List<String> permissions;
    private InventoryView openInventory;

    public Player(Server server, String name, boolean op, List<String> permissions) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.permissions = permissions;
    }

    @Override
    public void sendMessage(String message) {
        this.server.print(this.name, message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Ops pass every check here, whereas in Bukkit an op still lacks permissions whose default
        // is false.
        return this.op || this.permissions.contains(permission);
    }

    @Override
    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return this.name;
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        this.server.event(this.name + " hears " + sound);
    }

    /**
     * A line starting with '/' runs as this player's command; any other line is chat, shown in
     * the event's format to every player and the console unless a listener cancels it.
     */
    public void chat(String message) {
        if (message.startsWith("/")) {
            this.server.dispatchCommand(this, message.substring(1));
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
        this.server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            this.server.broadcastMessage(String.format(event.getFormat(), getDisplayName(), event.getMessage()));
        }
    }

    public InventoryView openInventory(Inventory inventory) {
        this.openInventory = new InventoryView(this, inventory);
        this.server.event(this.name + " opens \"" + this.openInventory.getTitle() + "\"");
        for (int i = 0; i < inventory.getSize(); i++) {
            if (inventory.getItem(i) != null) {
                this.server.event("  slot " + i + ": " + inventory.getItem(i));
            }
        }
        return this.openInventory;
    }

    public InventoryView getOpenInventory() {
        return this.openInventory;
    }

    /**
     * Unlike Bukkit, closing fires no InventoryCloseEvent.
     */
    public void closeInventory() {
        if (this.openInventory != null) {
            this.server.event(this.name + " closes \"" + this.openInventory.getTitle() + "\"");
            this.openInventory = null;
        }
    }
}
