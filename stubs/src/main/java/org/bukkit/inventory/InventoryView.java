package org.bukkit.inventory;

import org.bukkit.entity.Player;

/**
 * Stand-in of the Bukkit API: an inventory as one player has it open.
 */
public class InventoryView {
    private final Player player;
    private final Inventory top;

    public InventoryView(Player player, Inventory top) {
        this.player = player;
        this.top = top;
    }

    public Player getPlayer() {
        return this.player;
    }

    public Inventory getTopInventory() {
        return this.top;
    }

    public String getTitle() {
        return this.top.title();
    }

    public void close() {
        this.player.closeInventory();
    }
}
