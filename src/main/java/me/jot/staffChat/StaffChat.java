/*
 * Starts the plugin by exposing itself, the loaded config, its file and a shared UUID list of
 * staff-chat toggles as static fields, then registers the command and chat listener that read
 * them.
 */
package me.jot.staffChat;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import me.jot.staffChat.commands.StaffChatCommand;
import me.jot.staffChat.events.AsyncChatEvent;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class StaffChat extends JavaPlugin {

    public static StaffChat plugin;

    public static ArrayList<UUID> toggled = new ArrayList<UUID>();
    public static FileConfiguration config;

    public static File cfile;

    public void onEnable() {
        plugin = this;

        getLogger().info("StaffChat has been enabled.");

        config = getConfig();
        config.options().copyDefaults(true);
        saveConfig();
        // This must be set before the executor is created below, because creating it loads its
        // class, whose static fields copy config and cfile at that moment.
        cfile = new File(getDataFolder(), "config.yml");

        getCommand("staffchat").setExecutor(new StaffChatCommand());

        Bukkit.getPluginManager().registerEvents(new AsyncChatEvent(), this);
    }

}
