// Bukkit API stand-in: no registry here serves it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    public static class Explosion {
        public final Location location;
        public final float power;
        public final boolean fire;

        Explosion(Location location, float power, boolean fire) {
            this.location = location;
            this.power = power;
            this.fire = fire;
        }
    }

    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Explosion> explosions = new ArrayList<>();
    private long time;

    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(Arrays.asList(x, y, z), Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(Arrays.asList(x, y, z), type);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public List<Explosion> getExplosions() {
        return explosions;
    }

    public long getTime() {
        return time;
    }

    /**
     * Keeps any value as given; Bukkit takes it as the time of day, so its getTime stays below
     * 24000.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public boolean createExplosion(Location location, float power) {
        return createExplosion(location, power, false);
    }

    /**
     * Only records the blast and returns true; Bukkit's really explodes and can return false when
     * the explosion is cancelled.
     */
    public boolean createExplosion(Location location, float power, boolean setFire) {
        return explosions.add(new Explosion(location.clone(), power, setFire));
    }

    // Particles are drawn by a renderer, which is not rebuilt here.
    public <T> void spawnParticle(Particle particle, Location location, int count, T data) {
    }

    /**
     * A class that several types share, such as LivingEntity, yields CHICKEN here; Bukkit rejects
     * such a class.
     */
    public <T extends Entity> T spawn(Location location, Class<T> type) {
        for (EntityType entityType : EntityType.values()) {
            if (entityType.getEntityClass() == type) {
                return type.cast(spawnEntity(location, entityType));
            }
        }
        throw new IllegalArgumentException("No entity type for " + type);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        try {
            Entity entity = type.getEntityClass().getConstructor().newInstance();
            entity.spawnAs(type, location.clone());
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
