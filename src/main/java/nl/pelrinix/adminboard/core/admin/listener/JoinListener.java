/*
 * Registers a player join handler with the plugin when built. The handler takes no action.
 */
package nl.pelrinix.adminboard.core.admin.listener;

import nl.pelrinix.adminboard.AdminBoard;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    public JoinListener() {
        Bukkit.getPluginManager().registerEvents(this, AdminBoard.getInstance());
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
    }
}
