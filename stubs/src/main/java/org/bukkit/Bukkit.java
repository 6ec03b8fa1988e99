// Stands in for the Bukkit server API.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {

    /**
     * The running server, set when it starts.
     */
    public static CraftServer server;

    public static CraftServer getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static ScoreboardManager getScoreboardManager() {
        return server.scoreboardManager;
    }

    /**
     * This is an exact, case-sensitive match only; Bukkit's getPlayer(String) also accepts a
     * case-insensitive name prefix.
     */
    public static Player getPlayer(String name) {
        for (Player p : server.online) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return null;
    }

    public static Player getPlayer(UUID id) {
        for (Player p : server.online) {
            if (p.getUniqueId().equals(id)) {
                return p;
            }
        }
        return null;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.online;
    }

    public static int getMaxPlayers() {
        // Fixed at 20; Bukkit reports the configured maximum.
        return 20;
    }
}
