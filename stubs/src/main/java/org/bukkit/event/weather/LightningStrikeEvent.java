// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class LightningStrikeEvent extends Event {
    private final World world;
    private final Entity lightning;

    public LightningStrikeEvent(World world, Entity lightning) {
        this.world = world;
        this.lightning = lightning;
    }

    public World getWorld() {
        return world;
    }

    /**
     * This stub returns a plain Entity here, not a LightningStrike.
     */
    public Entity getLightning() {
        return lightning;
    }
}
