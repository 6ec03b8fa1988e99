/*
 * Handles the /ab command for players who pass the view permission check. It switches a player's
 * admin sidebar on or off through the shared ToggleManager, or prints a help or info message.
 */
package nl.pelrinix.adminboard.core.admin.command;

import nl.pelrinix.adminboard.AdminBoard;
import nl.pelrinix.adminboard.data.AdminPermissions;
import nl.pelrinix.adminboard.core.admin.manager.ToggleManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminBoardCommand implements CommandExecutor {

    public AdminBoardCommand() {
        // Binds this handler to the command named ab, so that command has to be declared for the
        // plugin.
        AdminBoard.getInstance().getCommand("ab").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players have a sidebar to toggle, so console senders get an error and nothing else
        // happens.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "This command can't be used from console.");
            return true;
        }
        Player p = (Player) sender;
        if (!AdminPermissions.canView(p)) {
            p.sendMessage(ChatColor.RED + "You have no permission to use this command.");
            return true;
        }
        // Zero arguments, or two or more, only show the help lines.
        if (args.length != 1) {
            p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "AdminBoard");
            p.sendMessage(ChatColor.YELLOW + "  /ab toggle " + ChatColor.GRAY + "- Turn on/off the AdminBoard!");
            p.sendMessage(ChatColor.YELLOW + "  /ab info " + ChatColor.GRAY + "- Information about AdminBoard!");
        }
        if (args.length == 1) {
            ToggleManager toggleManager = ToggleManager.getInstance();
            // Toggle flips the current state, so two calls in a row leave the board as it was. The
            // boolean results of enable and disable are not used, since isToggled has already
            // chosen the branch.
            if (args[0].equalsIgnoreCase("toggle")) {
                if (toggleManager.isToggled(p)) {
                    toggleManager.disable(p);
                    p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "AdminBoard " + ChatColor.YELLOW + "You succesfully turned off the AdminBoard.");
                } else {
                    toggleManager.enable(p);
                    p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "AdminBoard " + ChatColor.YELLOW + "You succesfully turned on the AdminBoard.");
                }
            }
            // Prints the author and contact lines. A single argument that is neither toggle nor
            // info gets no reply.
            if (args[0].equalsIgnoreCase("info")) {
                p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "AdminBoard");
                p.sendMessage(ChatColor.YELLOW + "  AdminBoard is created by Alex");
                p.sendMessage(ChatColor.GRAY + "   Contact on Spigot: alex_dev");
                p.sendMessage(ChatColor.GRAY + "   Contact using mail: alex@mail.example");
            }
        }
        // Returns true on every path, so Bukkit never adds its own usage message.
        return true;
    }
}
