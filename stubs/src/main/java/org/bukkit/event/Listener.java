package org.bukkit.event;

/**
 * Stand-in of the Bukkit API: a class whose {@link EventHandler} methods receive events.
 */
public interface Listener {
}
