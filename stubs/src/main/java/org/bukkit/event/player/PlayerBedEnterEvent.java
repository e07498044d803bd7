// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class PlayerBedEnterEvent extends PlayerEvent {
    /**
     * Only two of Bukkit's bed enter results are defined here.
     */
    public enum BedEnterResult {
        OK, NOT_SAFE
    }

    private final Block bed;
    private final BedEnterResult bedEnterResult;

    public PlayerBedEnterEvent(Player player, Block bed, BedEnterResult bedEnterResult) {
        super(player);
        this.bed = bed;
        this.bedEnterResult = bedEnterResult;
    }

    public Block getBed() {
        return bed;
    }

    public BedEnterResult getBedEnterResult() {
        return bedEnterResult;
    }
}
