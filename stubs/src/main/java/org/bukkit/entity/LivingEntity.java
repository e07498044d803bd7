// Bukkit API stand-in: no registry here serves it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
    private final List<PotionEffect> potionEffects = new ArrayList<>();
    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
    private double health = 20;
    private Player killer;

    public boolean addPotionEffect(PotionEffect effect) {
        return potionEffects.add(effect);
    }

    public List<PotionEffect> getActivePotionEffects() {
        return potionEffects;
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, a -> new AttributeInstance());
    }

    public double getHealth() {
        return health;
    }

    public void damage(double amount) {
        // Health just drops, floored at 0; unlike Bukkit, reaching 0 does not kill the entity.
        health = Math.max(0, health - amount);
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }
}
