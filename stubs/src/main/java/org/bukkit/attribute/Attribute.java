// Bukkit API stand-in: no registry here serves it.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_ATTACK_DAMAGE
}
