// Bukkit API stand-in: no registry here serves it.
package org.bukkit;

public enum Material {
    AIR, BEDROCK, CARVED_PUMPKIN, DIRT, EGG, GRASS_BLOCK, GRASS_PATH, IRON_BLOCK, OBSIDIAN, RAIL, SOUL_SAND, WITHER_SKELETON_SKULL,
    WOODEN_AXE, WOODEN_HOE, WOODEN_PICKAXE, WOODEN_SHOVEL, WOODEN_SWORD,
    STONE_AXE, STONE_HOE, STONE_PICKAXE, STONE_SHOVEL, STONE_SWORD,
    IRON_AXE, IRON_HOE, IRON_PICKAXE, IRON_SHOVEL, IRON_SWORD,
    GOLDEN_AXE, GOLDEN_HOE, GOLDEN_PICKAXE, GOLDEN_SHOVEL, GOLDEN_SWORD,
    DIAMOND_AXE, DIAMOND_HOE, DIAMOND_PICKAXE, DIAMOND_SHOVEL, DIAMOND_SWORD;

    public boolean isSolid() {
        // Items such as EGG and the tools count as solid here; Bukkit's isSolid is false for
        // anything that is not a block.
        return this != AIR && this != RAIL;
    }

    public boolean isAir() {
        return this == AIR;
    }

    public boolean isItem() {
        return this != AIR;
    }

    public boolean isLegacy() {
        return name().startsWith("LEGACY_");
    }
}
