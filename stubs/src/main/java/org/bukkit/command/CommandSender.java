// Stands in for the Bukkit server API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

/**
 * Prints each message it gets as [NAME] text, colour codes taken out, and keeps it.
 */
public class CommandSender {

    private final String name;
    public final List<String> messages = new ArrayList<String>();

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        String text = ChatColor.stripColor(message);
        messages.add(text);
        System.out.println("[" + name + "] " + text);
    }
}
