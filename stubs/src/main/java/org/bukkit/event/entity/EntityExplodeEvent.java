// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityExplodeEvent extends EntityEvent {
    public EntityExplodeEvent(Entity entity) {
        super(entity);
    }
}
