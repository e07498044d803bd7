// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class VehicleExitEvent extends Event {
    private final Entity vehicle;

    public VehicleExitEvent(Entity vehicle) {
        this.vehicle = vehicle;
    }

    public Entity getVehicle() {
        return vehicle;
    }
}
