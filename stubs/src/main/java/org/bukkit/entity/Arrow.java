// Bukkit API stand-in: no registry here serves it.
package org.bukkit.entity;

public class Arrow extends Entity {
}
