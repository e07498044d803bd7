// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event;

public class Event {
    // Kept here for every event; only cancellable ones use it.
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
