// Bukkit API stand-in: no registry here serves it.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;

    public PluginDescriptionFile(InputStream pluginYml) {
        Map<String, Object> values = new Yaml().load(pluginYml);
        // A missing key becomes the text "null" here; Bukkit rejects the file.
        name = String.valueOf(values.get("name"));
        version = String.valueOf(values.get("version"));
        main = String.valueOf(values.get("main"));
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }
}
