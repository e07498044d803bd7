// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

public class CraftItemEvent extends Event {
    private final Recipe recipe;
    private ItemStack currentItem;

    public CraftItemEvent(Recipe recipe) {
        this.recipe = recipe;
        // Starts as the recipe result, where Bukkit reads the clicked slot's item.
        currentItem = recipe.getResult();
    }

    public Recipe getRecipe() {
        return recipe;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(ItemStack currentItem) {
        this.currentItem = currentItem;
    }
}
