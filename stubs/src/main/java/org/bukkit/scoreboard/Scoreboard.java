// Stands in for the Bukkit server API.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;

public class Scoreboard {

    private final List<Objective> objectives = new ArrayList<Objective>();
    private final Map<String, Team> teams = new HashMap<String, Team>();

    /**
     * A repeated name adds a second objective; Bukkit throws for a name already registered.
     */
    public Objective registerNewObjective(String name, String criteria) {
        Objective objective = new Objective(name);
        objectives.add(objective);
        return objective;
    }

    public Objective getObjective(DisplaySlot slot) {
        for (Objective objective : objectives) {
            if (objective.slot == slot) {
                return objective;
            }
        }
        return null;
    }

    /**
     * A repeated name replaces the team; Bukkit throws for a name already in use.
     */
    public Team registerNewTeam(String name) {
        Team team = new Team();
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public void resetScores(String entry) {
        for (Objective objective : objectives) {
            objective.scores.remove(entry);
        }
    }

    /**
     * What the player sees in the sidebar, colour codes taken out: the title, then a row per
     * score, highest first, each as its team's prefix + entry + suffix. Empty without a sidebar.
     */
    public List<String> getSidebar() {
        List<String> rows = new ArrayList<String>();
        final Objective sidebar = getObjective(DisplaySlot.SIDEBAR);
        if (sidebar == null) {
            return rows;
        }
        List<Map.Entry<String, Integer>> scores = new ArrayList<Map.Entry<String, Integer>>(sidebar.scores.entrySet());
        Collections.sort(scores, (a, b) -> b.getValue() - a.getValue());
        rows.add(ChatColor.stripColor(sidebar.displayName));
        for (Map.Entry<String, Integer> score : scores) {
            String row = score.getKey();
            for (Team team : teams.values()) {
                if (team.entries.contains(row)) {
                    row = team.getPrefix() + row + team.getSuffix();
                    break;
                }
            }
            rows.add(ChatColor.stripColor(row));
        }
        return rows;
    }
}
