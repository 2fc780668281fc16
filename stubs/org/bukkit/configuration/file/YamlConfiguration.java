// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (InputStream in = new FileInputStream(file)) {
            // An empty file loads as null and putAll throws; Bukkit returns an empty config.
            config.values.putAll(new Yaml().load(in));
        } catch (IOException e) {
            // no file yet
        }
        return config;
    }
}
