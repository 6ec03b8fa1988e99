// Stands in for the Bukkit server API.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Objective {

    DisplaySlot slot;
    String displayName;
    final Map<String, Integer> scores = new HashMap<String, Integer>();

    Objective(String name) {
        this.displayName = name;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    /**
     * Unchecked; Bukkit rejects display names over 32 characters.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Score getScore(String entry) {
        return new Score(scores, entry);
    }
}
