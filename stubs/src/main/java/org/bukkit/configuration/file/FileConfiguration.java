// Bukkit API stand-in: no registry here serves it.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {
    protected final Map<String, Object> values = new HashMap<>();

    public boolean getBoolean(String path) {
        // The path is one flat key; Bukkit reads dotted paths through nested sections.
        Object value = values.get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    public int getInt(String path) {
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
