// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class FoodLevelChangeEvent extends EntityEvent {
    public FoodLevelChangeEvent(Entity entity) {
        super(entity);
    }
}
