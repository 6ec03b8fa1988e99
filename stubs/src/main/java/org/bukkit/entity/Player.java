// Stands in for the Bukkit server API.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender implements Entity {

    private final World world;
    private final Set<String> permissions = new HashSet<String>();
    private boolean op;
    private Scoreboard scoreboard = new Scoreboard();

    public Player(String name, World world) {
        super(name);
        this.world = world;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(getName().getBytes());
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    /**
     * Only added nodes count, even for ops; Bukkit grants ops any node no plugin defines.
     */
    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public World getWorld() {
        return world;
    }
}
