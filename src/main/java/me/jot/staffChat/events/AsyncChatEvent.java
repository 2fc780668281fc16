/*
 * Diverts chat from players toggled into staff chat. Their public message is cancelled, and the
 * text goes out in the configured format to every online player with staffchat.see.
 */
package me.jot.staffChat.events;

import java.util.ArrayList;
import java.util.UUID;

import me.jot.staffChat.StaffChat;
import me.jot.staffChat.utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncChatEvent implements Listener {
    ArrayList<UUID> toggled = StaffChat.toggled;

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {

        Player player = e.getPlayer();
        String msg = e.getMessage();
        // The config is read on each event rather than cached, so a reload done through the
        // command takes effect here.
        FileConfiguration config = StaffChat.config;

        System.out.println(msg);

        if (toggled.contains(player.getUniqueId())) {
            // A toggled player lacking staffchat.use is removed from the list instead, and their
            // message stays uncancelled as normal chat.
            if (player.hasPermission("staffchat.use")) {
                e.setCancelled(true);
                for (org.bukkit.entity.Player p : Bukkit.getServer().getOnlinePlayers()) {
                    if (p.hasPermission("staffchat.see")) {
                        String scMsg = config.getString("format").replace("{player}", player.getName()).replace("{message}", msg);
                        p.sendMessage(CC.translate(scMsg));
                    }
                }
            } else {
                // remove player from toggled list if they don't have permission
                toggled.remove(player.getUniqueId());
            }
        }
    }
}
