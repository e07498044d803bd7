// Bukkit API stand-in: no registry here serves it.
package org.bukkit.entity;

public enum EntityType {
    /**
     * Several types share LivingEntity or Entity here, where Bukkit gives each its own interface.
     */
    ARROW(Arrow.class), CHICKEN(LivingEntity.class), CREEPER(Creeper.class), EGG(Egg.class), GHAST(LivingEntity.class),
    IRON_GOLEM(LivingEntity.class), LIGHTNING(Entity.class), MINECART(Minecart.class), PLAYER(Player.class), SHEEP(Sheep.class),
    SILVERFISH(Silverfish.class), SKELETON(LivingEntity.class), WITHER(LivingEntity.class), ZOMBIE(LivingEntity.class);

    private final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }
}
