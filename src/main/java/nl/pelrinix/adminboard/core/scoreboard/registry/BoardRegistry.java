/*
 * Shared store of each player's Sidebar, keyed by player name, and of every entry string handed
 * out. Entries are unique across all boards. Boards are created lazily by getBoard, and
 * removeBoard frees their entries and resets the player's scoreboard.
 */
package nl.pelrinix.adminboard.core.scoreboard.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import nl.pelrinix.adminboard.core.scoreboard.Sidebar;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class BoardRegistry {

    private static BoardRegistry instance;
    private Map boards = new HashMap();
    /**
     * Entries currently in use by any Sidebar line. createEntry checks it to avoid duplicates, and
     * removeBoard takes entries back out.
     */
    private List usedEntries = new ArrayList();

    public static BoardRegistry getInstance() {
        if (instance == null) {
            instance = new BoardRegistry();
        }
        return instance;
    }

    public Map getBoards() {
        return this.boards;
    }

    /**
     * Creates and stores a board with a placeholder title if the player has none. Callers such as
     * updateBoard then overwrite that title.
     */
    public Sidebar getBoard(Player p) {
        if (!boards.containsKey(p.getName())) {
            return createBoard(p, " " + ChatColor.DARK_PURPLE + "-");
        }
        return (Sidebar) boards.get(p.getName());
    }

    /**
     * Frees the board's line entries before dropping it so they can be handed out again. It then
     * gives the player a new empty scoreboard.
     */
    public boolean removeBoard(Player p) {
        for (Map.Entry entry : (Set<Map.Entry>) getBoard(p).getLines().entrySet()) {
            usedEntries.remove(entry.getValue());
        }
        boards.remove(p.getName());
        p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
        return true;
    }

    private Sidebar createBoard(Player p, String title) {
        Sidebar board = new Sidebar(p.getName(), title);
        boards.put(p.getName(), board);
        return board;
    }

    /**
     * Builds a string of 1 to 8 color codes, each a section sign plus a character from one of the
     * first 22 ChatColor values. The result is 2 to 16 characters long. The loop runs at least
     * once and repeats while the built string is already in usedEntries.
     */
    public String createEntry() {
        String entry = "";
        while (entry == "" || usedEntries.contains(entry)) {
            Random rand = new Random(System.currentTimeMillis());
            int len = 1 + rand.nextInt(8);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < len; ++i) {
                sb.append("§" + ChatColor.values()[rand.nextInt(22)].getChar());
            }
            entry = sb.toString();
        }
        usedEntries.add(entry);
        return entry;
    }

}
