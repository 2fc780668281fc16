// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    private File dataFolder;
    private FileConfiguration config;
    private final Map<Object, Command> commands = new HashMap<>();

    public void init(Map<String, Object> description, File pluginsFolder) {
        dataFolder = new File(pluginsFolder, (String) description.get("name"));
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        config.defaults.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
        ((Map<?, ?>) description.get("commands")).keySet().forEach(command -> commands.put(command, new Command()));
    }

    public void onEnable() {
    }

    public Logger getLogger() {
        // This is a plain logger named after the folder, where Bukkit gives a PluginLogger that
        // prefixes the plugin name.
        return Logger.getLogger(dataFolder.getName());
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        dataFolder.mkdirs();
        try {
            Files.writeString(new File(dataFolder, "config.yml").toPath(), new Yaml().dumpAsMap(getConfig().values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Command getCommand(String name) {
        // Exact names only; Bukkit lowercases the name and also finds aliases.
        return commands.get(name);
    }
}
