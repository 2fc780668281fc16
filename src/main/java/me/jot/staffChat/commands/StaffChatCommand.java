/*
 * Handles the staffchat command for players with staffchat.use. With no arguments it toggles the
 * sender in the shared UUID list that the chat listener checks. With reload, it re-reads
 * config.yml for senders with staffchat.reload. Any other arguments are sent at once to every
 * online player holding staffchat.see, and all replies use config keys.
 */
package me.jot.staffChat.commands;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import me.jot.staffChat.StaffChat;
import me.jot.staffChat.utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class StaffChatCommand implements CommandExecutor {

    /**
     * This is copied once at class load, and the reload branch reassigns both this and
     * StaffChat.config so the chat listener also gets the new values.
     */
    static FileConfiguration config = StaffChat.config;
    static File cfile = StaffChat.cfile;
    /**
     * This is the same list object as StaffChat.toggled, so adds and removes here are exactly what
     * the chat listener sees.
     */
    ArrayList<UUID> toggled = StaffChat.toggled;


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (sender instanceof Player) {
            final Player player = (Player) sender;

            if (player.hasPermission("staffchat.use")) {

                if (args.length == 0) {

                    // Toggle staff chat

                    if (!toggled.contains(player.getUniqueId())) {
                        toggled.add(player.getUniqueId());
                        String scEnabled = config.getString("enabled");
                        player.sendMessage(CC.translate(scEnabled));
                    } else {
                        toggled.remove(player.getUniqueId());
                        String scDisabled = config.getString("disabled");
                        player.sendMessage(CC.translate(scDisabled));
                    }

                } else if (args[0].equalsIgnoreCase("reload") && player.hasPermission("staffchat.reload")) {

                    // reload config

                    config = YamlConfiguration.loadConfiguration(cfile);
                    // Without this assignment only the command would use the reloaded values,
                    // while chat would keep reading the old ones.
                    StaffChat.config = config;
                    String scReloaded = config.getString("reload-config");
                    player.sendMessage(CC.translate(scReloaded));

                } else {

                    // A player without staffchat.reload who types "reload" also lands here, and
                    // the word is broadcast.
                    StringBuilder msg = new StringBuilder();
                    // Joins the arguments with single spaces, so the arguments hi and all become
                    // hi all.
                    for (String arg : args)
                        msg.append(msg.length() > 0 ? " " : "").append(arg);
                    for (org.bukkit.entity.Player p : Bukkit.getServer().getOnlinePlayers()) {
                        if (p.hasPermission("staffchat.see")) {
                            // Placeholders are replaced literally, so for player Steve and text hi
                            // all, the format {player}: {message} becomes Steve: hi all.
                            String scMsg = config.getString("format").replace("{player}", player.getName()).replace("{message}", msg);
                            p.sendMessage(CC.translate(scMsg));

                        }
                    }
                }
            } else {
                String noPerm = config.getString("no-permission").replace("{player}", player.getName());
                player.sendMessage(CC.translate(noPerm));
            }
        } else {
            sender.sendMessage("This command can only be executed by a player.");
        }
        // Returning true on every path means Bukkit never prints the command's usage text.
        return true;
    }
}
