package nl.pelrinix.adminboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Drives AdminBoard as the stand-in server loads it from plugin.yml. Singletons such as
 * ToggleManager outlive a server, so all tests share one server, each with players of its own.
 */
class AdminBoardTest {

    static CraftServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new CraftServer();
    }

    static Player op(String name) throws Exception {
        Player p = server.join(name);
        p.setOp(true);
        return p;
    }

    static String last(Player p) {
        return p.messages.get(p.messages.size() - 1);
    }

    static List<String> board(Player p) {
        return p.getScoreboard().getSidebar();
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
        String[] ram = board(p).get(2).substring("RAM: ".length()).split("/");
        assertTrue(Long.parseLong(ram[0]) <= Runtime.getRuntime().totalMemory() / 1024 / 1024, ram[0]);
        assertEquals(Runtime.getRuntime().maxMemory() / 1024 / 1024, Long.parseLong(ram[1]));
    }
}
