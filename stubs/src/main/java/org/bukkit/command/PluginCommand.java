// Stands in for the Bukkit server API.
package org.bukkit.command;

/**
 * A command that plugin.yml declares, run by the executor the plug-in sets.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * Like a server, shows the usage line when the executor returns false.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean handled = executor.onCommand(sender, this, label, args);
        if (!handled) {
            sender.sendMessage("/" + label);
        }
        return handled;
    }
}
