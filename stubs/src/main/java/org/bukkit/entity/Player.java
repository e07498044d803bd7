// Bukkit API stand-in: no registry here serves it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.inventory.PlayerInventory;

/**
 * Unlike Bukkit, which sends the sound to the player's client, this stub only records each call,
 * with a copy of its location, in the list that getHeard returns.
 */
public class Player extends LivingEntity {
    public static class Heard {
        public final Location location;
        public final Sound sound;
        public final SoundCategory category;
        public final float volume;
        public final float pitch;

        Heard(Location location, Sound sound, SoundCategory category, float volume, float pitch) {
            this.location = location;
            this.sound = sound;
            this.category = category;
            this.volume = volume;
            this.pitch = pitch;
        }
    }

    private final PlayerInventory inventory = new PlayerInventory();
    private final List<Heard> heard = new ArrayList<>();

    public PlayerInventory getInventory() {
        return inventory;
    }

    public List<Heard> getHeard() {
        return heard;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        playSound(location, sound, SoundCategory.MASTER, volume, pitch);
    }

    public void playSound(Location location, Sound sound, SoundCategory category, float volume, float pitch) {
        heard.add(new Heard(location.clone(), sound, category, volume, pitch));
    }
}
