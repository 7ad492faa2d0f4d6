package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in of the Bukkit API: a click on a slot of the inventory a player has open.
 */
public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int slot;
    private final ClickType click;

    public InventoryClickEvent(InventoryView view, int slot, ClickType click) {
        this.view = view;
        this.slot = slot;
        this.click = click;
    }

    public Player getWhoClicked() {
        return this.view.getPlayer();
    }

    public InventoryView getView() {
        return this.view;
    }

    public ItemStack getCurrentItem() {
        return this.view.getTopInventory().getItem(this.slot);
    }

    public ClickType getClick() {
        return this.click;
    }
}
