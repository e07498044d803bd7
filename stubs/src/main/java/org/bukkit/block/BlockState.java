// Bukkit API stand-in: no registry here serves it.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class BlockState {
    private final Material type;
    private final Location location;

    /**
     * Bukkit's BlockState is an interface obtained from Block.getState.
     */
    public BlockState(Block block) {
        type = block.getType();
        location = block.getLocation();
    }

    public Material getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }
}
