// Bukkit API stand-in: no registry here serves it.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (InputStream in = new FileInputStream(file)) {
            // Malformed YAML throws from here, while Bukkit logs it and returns an empty
            // configuration.
            Map<String, Object> values = new Yaml().load(in);
            if (values != null) {
                config.values.putAll(values);
            }
        } catch (IOException e) {
            return config;
        }
        return config;
    }
}
