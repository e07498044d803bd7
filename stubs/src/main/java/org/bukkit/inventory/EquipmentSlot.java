// Bukkit API stand-in: no registry here serves it.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
