/*
 * Gives one player a private scoreboard with a sidebar objective and sets its lines by number.
 * Each line number maps to a unique invisible entry string from BoardRegistry. That entry belongs
 * to a per-line team whose prefix and suffix hold the visible text. The player must be online,
 * because every method looks them up by name.
 */
package nl.pelrinix.adminboard.core.scoreboard;

import java.util.HashMap;
import java.util.Map;

import nl.pelrinix.adminboard.core.scoreboard.registry.BoardRegistry;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Sidebar {

    private String playerName;
    /**
     * Maps line number to its entry string. The map is filled lazily by getEntry and read by
     * BoardRegistry.removeBoard to free the entries.
     */
    private Map lines;

    /**
     * Builds a new scoreboard with a dummy objective named after the player, shows it in the
     * sidebar slot and assigns it to the player.
     */
    public Sidebar(String playerName, String title) {
        this.lines = new HashMap();
        this.playerName = playerName;
        Player p = Bukkit.getPlayer(playerName);
        Scoreboard b = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective o = b.registerNewObjective(playerName, "dummy");
        o.setDisplaySlot(DisplaySlot.SIDEBAR);
        p.setScoreboard(b);
        b.getObjective(DisplaySlot.SIDEBAR).setDisplayName(title);
    }

    public void setTitle(String title) {
        Player p = Bukkit.getPlayer(this.playerName);
        p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).setDisplayName(title);
    }

    /**
     * Reuses or creates the team for this line and puts the text into its prefix and suffix. The
     * score is then set to the line number so the entry shows in that position.
     */
    public void setLine(Integer line, String text) {
        Scoreboard board = Bukkit.getPlayer(this.playerName).getScoreboard();
        String entry = getEntry(line);
        String trimmedName = this.playerName;
        if (playerName.length() > 14) {
            trimmedName = playerName.substring(0, 14);
        }
        Team t;
        // The entry is added only when the team is first created. Later calls for the same line
        // just change the text.
        if (board.getTeam(trimmedName + line) == null) {
            t = board.registerNewTeam(trimmedName + line);
            t.addEntry(entry);
        } else {
            t = board.getTeam(trimmedName + line);
        }
        // Text over 16 characters is capped at 32 and split into a 16 character prefix and a
        // suffix. For a 20 character text, characters 0 to 15 form the prefix and 16 to 19 form
        // the suffix.
        if (text.length() > 16) {
            if (text.length() > 32) {
                text = text.substring(0, 32);
            }
            String prefix;
            String suffix;
            // If a color code's section sign falls at index 15, the prefix stops one character
            // earlier so the code is not split. The suffix then rebuilds it from the sign and
            // character 16.
            if (text.charAt(15) == '§') {
                prefix = text.substring(0, 15);
                suffix = "§" + text.charAt(16) + text.substring(17, text.length());
            } else {
                prefix = text.substring(0, 16);
                // Carries the prefix's last active colors into the suffix so the style continues
                // across the split.
                suffix = ChatColor.getLastColors(prefix) + text.substring(16, text.length());
            }
            t.setPrefix(prefix);
            t.setSuffix(ChatColor.RESET + suffix);
        } else {
            t.setPrefix(text);
            t.setSuffix("");
        }
        board.getObjective(DisplaySlot.SIDEBAR).getScore(entry).setScore(line);
    }

    /**
     * Clears the score of this line's entry, which hides the line while the team and cached entry
     * stay.
     */
    public void removeLine(Integer line) {
        Scoreboard b = Bukkit.getPlayer(playerName).getScoreboard();
        Score scoreboardScore = b.getObjective(DisplaySlot.SIDEBAR).getScore(getEntry(line));
        if (scoreboardScore != null) {
            b.resetScores(getEntry(line));
        }
    }

    /**
     * Sets text that shows as blank but is not empty.
     */
    public void setBlankLine(Integer line) {
        setLine(line, " " + ChatColor.RESET + ChatColor.YELLOW);
    }

    public Map getLines() {
        return lines;
    }

    /**
     * Returns the cached entry for the line, or asks the registry for a new unused one and caches
     * it.
     */
    private String getEntry(Integer line) {
        if (lines.containsKey(line)) {
            return (String) lines.get(line);
        } else {
            String entry = BoardRegistry.getInstance().createEntry();
            lines.put(line, entry);
            return entry;
        }
    }


}
