// Bukkit API stand-in: no registry here serves it.
package org.bukkit.entity;

public class Creeper extends LivingEntity {
    private int explosionRadius = 3;
    private boolean powered;

    public int getExplosionRadius() {
        return explosionRadius;
    }

    /**
     * Accepts negatives, which CraftBukkit's creeper rejects.
     */
    public void setExplosionRadius(int explosionRadius) {
        this.explosionRadius = explosionRadius;
    }

    public boolean isPowered() {
        return powered;
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
    }
}
