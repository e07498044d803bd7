// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;

/**
 * Unlike Bukkit's event, this stub carries no Action and no item.
 */
public class PlayerInteractEvent extends PlayerEvent {
    private final Block clickedBlock;
    private final EquipmentSlot hand;

    public PlayerInteractEvent(Player player, Block clickedBlock, EquipmentSlot hand) {
        super(player);
        this.clickedBlock = clickedBlock;
        this.hand = hand;
    }

    public Block getClickedBlock() {
        return clickedBlock;
    }

    public EquipmentSlot getHand() {
        return hand;
    }
}
