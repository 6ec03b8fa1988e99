/*
 * Runs AdminBoard end to end against the stub server. Each test joins its own players, sends /ab
 * lines through CraftServer.command and ticks the scheduler. It then reads back the stripped
 * sidebar rows and the messages each sender kept. The last tests check how Sidebar splits long
 * lines over a team's prefix and suffix, and that BoardRegistry hands out distinct entries.
 */
package nl.pelrinix.adminboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_8_R3.MinecraftServer;
import nl.pelrinix.adminboard.core.admin.manager.ToggleManager;
import nl.pelrinix.adminboard.core.scoreboard.Sidebar;
import nl.pelrinix.adminboard.core.scoreboard.registry.BoardRegistry;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Drives AdminBoard as the stand-in server loads it from plugin.yml. Singletons such as
 * ToggleManager outlive a server, so all tests share one server, each with players of its own.
 */
class AdminBoardTest {

    /**
     * Built once and shared, so players and entities from earlier tests stay; counts are read live
     * from it.
     */
    static CraftServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new CraftServer();
    }

    /**
     * Ops pass the permission check. Each test uses new names, since CraftServer.player returns
     * the old object for a name it has seen.
     */
    static Player op(String name) throws Exception {
        Player p = server.join(name);
        p.setOp(true);
        return p;
    }

    static String last(Player p) {
        return p.messages.get(p.messages.size() - 1);
    }

    /**
     * Empty when no objective holds the sidebar slot, which is how a board that is not toggled
     * looks.
     */
    static List<String> board(Player p) {
        return p.getScoreboard().getSidebar();
    }

    /**
     * The player is not op, so whether the toggle is taken depends on this one node.
     */
    static Player toggledWith(String name, String node) throws Exception {
        Player p = server.join(name);
        p.addPermission(node);
        server.command(p, "/ab toggle");
        return p;
    }

    /**
     * Any ten ticks in a row reach a repeating task with a ten-tick period at least once, whatever
     * tick it started on.
     */
    static void tenTicks() {
        for (int i = 0; i < 10; i++) {
            server.tick();
        }
    }

    @Test
    void toggleShowsTheBoardAndRemovesIt() throws Exception {
        Player p = op("Toggler");
        server.command(p, "/ab toggle");
        assertEquals("AdminBoard You succesfully turned on the AdminBoard.", last(p));
        List<String> rows = board(p);
        assertEquals("ADMIN BOARD", rows.get(0));
        assertTrue(rows.get(1).matches("TPS: \\d+\\.\\d+"), rows.get(1));
        assertTrue(rows.get(2).matches("RAM: \\d+/\\d+"), rows.get(2));
        // Online counts every player still joined from any test, out of the stub's fixed 20.
        // Chunks is 1 because each join loads only chunk 0,0.
        assertEquals(Arrays.asList("", "Online: " + server.online.size() + "/20", "",
                "Entities: " + server.world.getEntities().size(), "Chunks: 1"), rows.subList(3, rows.size()));

        server.command(p, "/ab toggle");
        assertEquals("AdminBoard You succesfully turned off the AdminBoard.", last(p));
        assertTrue(board(p).isEmpty());
    }

    @Test
    void ramLineShowsUsedHeapOfMax() throws Exception {
        Player p = op("Counter");
        server.command(p, "/ab toggle");
        // Values are whole MiB, bytes divided by 1024 twice, so a 268435456-byte maximum shows as
        // 256.
        String[] ram = board(p).get(2).substring("RAM: ".length()).split("/");
        assertTrue(Long.parseLong(ram[0]) <= Runtime.getRuntime().totalMemory() / 1024 / 1024, ram[0]);
        assertEquals(Runtime.getRuntime().maxMemory() / 1024 / 1024, Long.parseLong(ram[1]));
    }

    @Test
    void boardRefreshesEveryTenTicks() throws Exception {
        Player p = op("Watcher");
        server.command(p, "/ab toggle");
        // Row 6 is Entities; it follows title, TPS, RAM, blank, Online and blank.
        String entities = board(p).get(6);
        // The entity is added without a tick, so the board keeps the old count until the refresh.
        server.console("summon");
        assertEquals(entities, board(p).get(6));
        tenTicks();
        assertEquals("Entities: " + server.world.getEntities().size(), board(p).get(6));
    }

    @Test
    void usageAndInfo() throws Exception {
        Player p = op("Reader");
        for (String line : new String[] {"/ab", "/ab toggle x", "/ab info", "/ab nonsense"}) {
            server.command(p, line);
        }
        // Four lines give three blocks: /ab and /ab toggle x each show the usage, /ab info shows
        // the info, and /ab nonsense shows nothing. No bare /ab line appears, so the executor
        // returned true each time.
        List<String> usage = Arrays.asList("AdminBoard", "  /ab toggle - Turn on/off the AdminBoard!",
                "  /ab info - Information about AdminBoard!");
        List<String> expected = new ArrayList<String>(usage);
        expected.addAll(usage);
        expected.addAll(Arrays.asList("AdminBoard", "  AdminBoard is created by Alex", "   Contact on Spigot: alex_dev",
                "   Contact using mail: alex@mail.example"));
        assertEquals(expected, p.messages);
    }

    @Test
    void onlyOpsAndHoldersOfANodeMayUseIt() throws Exception {
        // Only this test sends to the console, so its first message is this refusal.
        server.command(server.console, "/ab toggle");
        assertEquals("This command can't be used from console.", server.console.messages.get(0));
        Player none = toggledWith("Stranger", "adminboard.admin");
        assertEquals("You have no permission to use this command.", last(none));
        assertTrue(board(none).isEmpty());
        // The stub's hasPermission matches nodes exactly, so adminboard.admin.* passes only
        // because the plugin asks for that literal node.
        assertTrue(ToggleManager.getInstance().isToggled(toggledWith("Viewer", "adminboard.admin.view")));
        assertTrue(ToggleManager.getInstance().isToggled(toggledWith("Admin", "adminboard.admin.*")));
    }

    @Test
    void quittingDropsTheBoard() throws Exception {
        Player leaver = op("Leaver");
        Player stayer = op("Stayer");
        server.command(leaver, "/ab toggle");
        server.command(stayer, "/ab toggle");
        server.quit("Leaver");
        assertFalse(ToggleManager.getInstance().isToggled(leaver));
        assertFalse(BoardRegistry.getInstance().getBoards().containsKey("Leaver"));
        // The refresh gets past the player who left to the one toggled after them.
        tenTicks();
        assertEquals("Entities: " + server.world.getEntities().size(), board(stayer).get(6));
        // The stub returns the same Player object, so leaver is the rejoined player here, and
        // rejoining does not bring the toggle back.
        server.join("Leaver");
        assertFalse(ToggleManager.getInstance().isToggled(leaver));
        assertTrue(board(leaver).isEmpty());
    }

    @Test
    void tpsIsTheServersAverageRounded() throws Exception {
        // tick never updates this value; 19.8765 shows at two decimals as 19.88.
        MinecraftServer.getServer().recentTps[0] = 19.8765;
        Player p = op("Timer");
        server.command(p, "/ab toggle");
        assertEquals("TPS: 19.88", board(p).get(1));
    }

    @Test
    void sidebarSplitsLinesOverPrefixAndSuffix() throws Exception {
        // The teams appear on this player's scoreboard as Sidebar name plus line number, Lines1 to
        // Lines4.
        Player p = server.join("Lines");
        Sidebar sidebar = new Sidebar("Lines", "title");
        // Columns are input, prefix and suffix. In row 2, §9ab§c§lcdefghij is exactly 16
        // characters, and the suffix restarts with §r plus the last codes §c§l. In row 3, a cut at
        // 16 would split §a, so the prefix stops at 15. In row 4, the suffix is §r plus 16
        // characters, so 8 of the 40 are dropped.
        String[][] lines = {
            {"sixteen chars ok", "sixteen chars ok", ""},
            {"§9ab§c§lcdefghijtail", "§9ab§c§lcdefghij", "§r§c§ltail"},
            {"abcdefghijklmno§atail", "abcdefghijklmno", "§r§atail"},
            {"0123456789012345678901234567890123456789", "0123456789012345", "§r6789012345678901"}};
        for (int i = 0; i < lines.length; i++) {
            sidebar.setLine(i + 1, lines[i][0]);
            Team team = p.getScoreboard().getTeam("Lines" + (i + 1));
            assertEquals(lines[i][1], team.getPrefix());
            assertEquals(lines[i][2], team.getSuffix());
        }
        sidebar.removeLine(2);
        assertEquals(Arrays.asList("title", "01234567890123456789012345678901", "abcdefghijklmnotail", "sixteen chars ok"),
                board(p));
    }

    @Test
    void entriesAreDistinctColourCodes() {
        Set<String> entries = new HashSet<String>();
        // Twenty entries, each one to eight colour or format codes, none repeated.
        for (int i = 0; i < 20; i++) {
            String entry = BoardRegistry.getInstance().createEntry();
            assertTrue(entry.matches("(§[0-9a-fk-or]){1,8}"), entry);
            assertTrue(entries.add(entry), entry);
        }
    }
}
