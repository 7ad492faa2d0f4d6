/*
 * Imitates a Bukkit inventory as a fixed array of slots.
 */
package org.bukkit.inventory;

/**
 * Stand-in of the Bukkit API: a titled row of item slots.
 */
public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return this.items.length;
    }

    public ItemStack getItem(int index) {
        return this.items[index];
    }

    public void setItem(int index, ItemStack item) {
        this.items[index] = item;
    }

    String title() {
        return this.title;
    }
}
