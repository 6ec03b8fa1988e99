/*
 * Keeps the set of players who have the admin sidebar on and refreshes their boards. The single
 * instance, created on first use, schedules a BoardUpdateTask that calls updateBoard for each
 * toggled UUID. enable and disable change the list and create or remove the player's Sidebar
 * through BoardRegistry.
 */
package nl.pelrinix.adminboard.core.admin.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import nl.pelrinix.adminboard.AdminBoard;
import nl.pelrinix.adminboard.core.scoreboard.Sidebar;
import nl.pelrinix.adminboard.core.scoreboard.registry.BoardRegistry;
import nl.pelrinix.adminboard.data.TPS;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ToggleManager {

    private static ToggleManager instance;

    /**
     * Holds player UUIDs, at most once each because enable checks contains before adding. It is
     * read directly by BoardUpdateTask in the same package.
     */
    List toggledPlayers = Collections.synchronizedList(new ArrayList());

    public ToggleManager() {
        // Runs on the main server thread with a 10 tick delay and a 10 tick period, which is about
        // every half second at 20 ticks per second.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(AdminBoard.getInstance(), new BoardUpdateTask(this), 10, 10);
    }

    public static ToggleManager getInstance() {
        if (instance == null) {
            instance = new ToggleManager();
        }
        return instance;
    }

    public boolean isToggled(Player p) {
        return toggledPlayers.contains(p.getUniqueId());
    }

    /**
     * Adds the player and draws their board at once instead of waiting for the next task run.
     * Returns false if the player was already on.
     */
    public boolean enable(Player p) {
        if (!toggledPlayers.contains(p.getUniqueId())) {
            toggledPlayers.add(p.getUniqueId());
            updateBoard(p.getUniqueId());
            return true;
        }
        return false;
    }

    /**
     * Removing the board also gives the player a fresh empty scoreboard. Returns false if the
     * player was not toggled on.
     */
    public boolean disable(Player p) {
        if (toggledPlayers.contains(p.getUniqueId())) {
            toggledPlayers.remove(p.getUniqueId());
            BoardRegistry.getInstance().removeBoard(p);
            return true;
        }
        return false;
    }

    void updateBoard(UUID uuid) {
        Player player = Bukkit.getPlayer(uuid);


        Sidebar sidebar = BoardRegistry.getInstance().getBoard(player);

        sidebar.setTitle(ChatColor.RED + "" + ChatColor.BOLD + "ADMIN BOARD");
        // Rounds TPS to two decimals, for example 19.987 becomes 1998.7, rounds to 1999, then
        // divides to give 19.99.
        sidebar.setLine(7, "TPS: " + (Math.round(TPS.getTps() * 100.0) / 100.0));
        // Used heap (total minus free) and max heap, each cut down to whole megabytes by integer
        // division.
        sidebar.setLine(6, "RAM: " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024 / 1024 + "/" + Runtime.getRuntime().maxMemory() / 1024 / 1024);
        sidebar.setLine(5, "");
        sidebar.setLine(4, "Online: " + Bukkit.getOnlinePlayers().size()  + "/" + Bukkit.getMaxPlayers());
        sidebar.setLine(3, "");
        sidebar.setLine(2, "Entities: " + player.getWorld().getEntities().size());
        sidebar.setLine(1, "Chunks: " + player.getWorld().getLoadedChunks().length);
    }
}
