// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {
    /**
     * Only three spawn reasons are defined here; Bukkit's enum has many more.
     */
    public enum SpawnReason {
        BUILD_IRONGOLEM, BUILD_WITHER, NATURAL
    }

    private final Location location;
    private final SpawnReason spawnReason;

    public CreatureSpawnEvent(Location location, SpawnReason spawnReason) {
        this.location = location;
        this.spawnReason = spawnReason;
    }

    public Location getLocation() {
        return location.clone();
    }

    public SpawnReason getSpawnReason() {
        return spawnReason;
    }
}
