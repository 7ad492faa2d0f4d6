package org.bukkit;

/**
 * Stand-in of the Bukkit API: the item types the plug-in names.
 */
public enum Material {
    GRAY_STAINED_GLASS_PANE, YELLOW_STAINED_GLASS_PANE, PAPER, OAK_SIGN, BARRIER
}
