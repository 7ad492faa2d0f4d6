package org.bukkit.event;

/**
 * Stand-in of the Bukkit API: an event that listeners may cancel.
 */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
