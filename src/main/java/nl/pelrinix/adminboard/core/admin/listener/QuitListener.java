/*
 * When a player leaves, any admin board they had toggled on is turned off. Their UUID leaves the
 * toggled list, so the update task stops redrawing a board for someone who is offline.
 */
package nl.pelrinix.adminboard.core.admin.listener;

import nl.pelrinix.adminboard.AdminBoard;
import nl.pelrinix.adminboard.core.admin.manager.ToggleManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {

    public QuitListener() {
        Bukkit.getPluginManager().registerEvents(this, AdminBoard.getInstance());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        ToggleManager toggleManager = ToggleManager.getInstance();
        Player p = e.getPlayer();
        if (toggleManager.isToggled(p)) {
            toggleManager.disable(p);
        }
    }
}
