// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class ProjectileHitEvent extends EntityEvent {
    private final Block hitBlock;

    public ProjectileHitEvent(Entity projectile, Block hitBlock) {
        super(projectile);
        this.hitBlock = hitBlock;
    }

    public Block getHitBlock() {
        return hitBlock;
    }
}
