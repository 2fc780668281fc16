// Stand-in for Bukkit and a Minecraft server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

    private static Bukkit server;
    private final ArrayList<Player> players = new ArrayList<>();
    private final ArrayList<Listener> listeners = new ArrayList<>();
    private JavaPlugin plugin;

    public static Bukkit getServer() {
        return server;
    }

    /**
     * Bukkit returns a separate PluginManager; here the server object itself takes the
     * registrations.
     */
    public static Bukkit getPluginManager() {
        return server;
    }

    public ArrayList<Player> getOnlinePlayers() {
        return players;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public Bukkit(File pluginsFolder) throws Exception {
        server = this;
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(description, pluginsFolder);
        plugin.onEnable();
    }

    public void type(CommandSender sender, String line) throws Exception {
        if (line.startsWith("/")) {
            String[] words = line.substring(1).split(" ");
            // An unknown command gives null and then a NullPointerException, where Bukkit answers
            // with an unknown-command message.
            Command command = plugin.getCommand(words[0]);
            if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage("/" + words[0]);
            }
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender, line);
        for (Listener listener : listeners) {
            // Every @EventHandler method is called with the chat event whatever its parameter
            // type; Bukkit matches handlers by event type.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.invoke(listener, event);
                }
            }
        }
        if (!event.cancelled) {
            players.forEach(player -> player.sendMessage("<" + event.getPlayer().getName() + "> " + line));
        }
    }

    public static void main(String[] args) throws Exception {
        Bukkit host = new Bukkit(new File("plugins"));
        for (String arg : args) {
            String[] parts = arg.split("[:,]");
            host.players.add(new Player(parts[0], Arrays.copyOfRange(parts, 1, parts.length)));
        }
        CommandSender console = System.out::println;
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] words = in.nextLine().split(" ", 2);
            host.type(host.players.stream().filter(p -> p.getName().equals(words[0])).findFirst()
                    .map(CommandSender.class::cast).orElse(console), words[1]);
        }
    }
}
