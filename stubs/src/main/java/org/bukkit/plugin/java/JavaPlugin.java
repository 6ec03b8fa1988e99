// Stands in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public class JavaPlugin {

    /**
     * The commands plugin.yml declares, by name.
     */
    public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }
}
