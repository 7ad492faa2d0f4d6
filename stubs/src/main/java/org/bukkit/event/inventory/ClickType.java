package org.bukkit.event.inventory;

/**
 * Stand-in of the Bukkit API: the mouse button of a click.
 */
public enum ClickType {
    LEFT, RIGHT;

    public boolean isLeftClick() {
        return this == LEFT;
    }
}
