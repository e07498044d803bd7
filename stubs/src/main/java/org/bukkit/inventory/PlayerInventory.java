// Bukkit API stand-in: no registry here serves it.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * This stub holds only the two hands, with no other slots.
 */
public class PlayerInventory {
    private final ItemStack[] hands = {new ItemStack(Material.AIR), new ItemStack(Material.AIR)};

    public ItemStack getItem(EquipmentSlot slot) {
        return hands[slot.ordinal()];
    }

    public void setItem(EquipmentSlot slot, ItemStack item) {
        hands[slot.ordinal()] = item;
    }

    public ItemStack getItemInMainHand() {
        return getItem(EquipmentSlot.HAND);
    }
}
