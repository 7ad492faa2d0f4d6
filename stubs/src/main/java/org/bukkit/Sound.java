package org.bukkit;

/**
 * Stand-in of the Bukkit API: the sounds the plug-in plays.
 */
public enum Sound {
    BLOCK_NOTE_BLOCK_PLING
}
