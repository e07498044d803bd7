// Bukkit API stand-in: no registry here serves it.
package org.bukkit.block.data;

public class Rail extends BlockData {
}
