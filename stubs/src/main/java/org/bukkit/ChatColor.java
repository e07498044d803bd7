// Bukkit API stand-in: no registry here serves it.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), GREEN('a'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
