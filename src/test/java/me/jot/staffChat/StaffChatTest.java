/*
 * Runs the staff chat plugin end to end on the fake server. One host is built once for the class;
 * it loads the plugin and saves its config into a temporary plugins folder. Each test then types
 * commands and chat lines as players with different permissions and checks the messages each one
 * recorded. The host and the plugin's toggled set are shared by all tests.
 */
package me.jot.staffChat;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class StaffChatTest {

    @ClassRule
    public static TemporaryFolder plugins = new TemporaryFolder();
    static Bukkit host;
    static Path config;
    /**
     * JUnit makes a new instance for each test, so these players start with empty messages and
     * fresh random ids, and toggles left by earlier tests never match them.
     */
    Player alice = new Player("alice", "staffchat.use", "staffchat.see", "staffchat.reload");
    Player bob = new Player("bob", "staffchat.see");
    Player carol = new Player("carol");

    @BeforeClass
    public static void start() throws Exception {
        host = new Bukkit(plugins.getRoot());
        config = Path.of(plugins.getRoot() + "/StaffChat/config.yml");
    }

    @Before
    public void join() {
        // The static host keeps its player list between tests, so the list is refilled with this
        // test's players.
        host.getOnlinePlayers().clear();
        host.getOnlinePlayers().addAll(List.of(alice, bob, carol));
    }

    void type(Player player, String... lines) throws Exception {
        for (String line : lines) {
            host.type(player, line);
        }
    }

    @Test
    public void toggleChatAndMessage() throws Exception {
        type(alice, "/staffchat", "hello", "/staffchat", "hi", "/staffchat hi all", "/staffchat");
        // Without the use permission, alice's next plain line goes to public chat and her toggle
        // is dropped, as the assertions below check.
        alice.permissions.remove("staffchat.use");
        type(alice, "bye");
        assertEquals(List.of("\u00a7aStaff chat on.", "\u00a7c[Staff] \u00a7falice: hello", "\u00a7cStaff chat off.",
                "<alice> hi", "\u00a7c[Staff] \u00a7falice: hi all", "\u00a7aStaff chat on.", "<alice> bye"), alice.messages);
        assertEquals(List.of("<alice> hi", "<alice> bye"), carol.messages);
        assertFalse(StaffChat.toggled.contains(alice.getUniqueId()));
    }

    @Test
    public void configIsSavedOnEnableAndReloaded() throws Exception {
        String saved = Files.readString(config);
        Object defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        assertEquals(defaults, new Yaml().load(saved));
        Files.writeString(config, saved.replace("&c[Staff] &f", "&b"));
        type(alice, "/staffchat reload", "/staffchat one", "/staffchat", "two");
        // The default format is restored and reloaded because later tests share the host and
        // expect the default staff prefix.
        Files.writeString(config, saved);
        type(alice, "/staffchat reload");
        assertEquals("\u00a7aReloaded.", alice.messages.get(0));
        assertEquals(List.of("\u00a7balice: one", "\u00a7balice: two"), bob.messages);
    }

    @Test
    public void refusals() throws Exception {
        type(carol, "/staffchat hi");
        assertEquals(List.of("\u00a7cNo permission, carol."), carol.messages);
        var console = new ArrayList<String>();
        host.type(console::add, "/staffchat");
        assertEquals(List.of("This command can only be executed by a player."), console);
    }
}
