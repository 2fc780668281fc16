// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {

    public final Map<String, Object> values = new LinkedHashMap<>();
    public final Map<String, Object> defaults = new LinkedHashMap<>();

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copyDefaults) {
        if (copyDefaults) {
            defaults.forEach(values::putIfAbsent);
        }
    }

    /**
     * Unlike Bukkit, dotted paths are not followed, and non-string values throw rather than
     * convert.
     */
    public String getString(String path) {
        return (String) values.getOrDefault(path, defaults.get(path));
    }
}
