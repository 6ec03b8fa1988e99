// Stands in for the Bukkit server API.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {

    final Set<String> entries = new HashSet<String>();
    private String prefix = "";
    private String suffix = "";

    public void addEntry(String entry) {
        entries.add(entry);
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Unchecked; Bukkit rejects a prefix over 16 characters.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
