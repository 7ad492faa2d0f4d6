package org.bukkit.enchantments;

/**
 * Stand-in of the Bukkit API: the enchantments the plug-in names.
 */
public enum Enchantment {
    DAMAGE_ALL
}
