/*
 * Removes the leaving player's sidebar on every quit, whether or not they had it toggled on. It
 * registers itself with the plugin when built.
 */
package nl.pelrinix.adminboard.core.scoreboard.registry;

import nl.pelrinix.adminboard.AdminBoard;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class BoardQuitListener implements Listener {

    public BoardQuitListener() {
        Bukkit.getPluginManager().registerEvents(this, AdminBoard.getInstance());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        BoardRegistry.getInstance().removeBoard(e.getPlayer());
    }
}
