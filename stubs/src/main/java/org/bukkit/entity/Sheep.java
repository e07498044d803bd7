// Bukkit API stand-in: no registry here serves it.
package org.bukkit.entity;

public class Sheep extends LivingEntity {
    private LivingEntity target;

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }
}
