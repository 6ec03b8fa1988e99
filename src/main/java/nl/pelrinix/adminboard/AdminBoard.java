/*
 * Plugin entry point that keeps itself in a static field and, on enable, builds the listeners, the
 * /ab command handler and the toggle manager.
 */
package nl.pelrinix.adminboard;

import nl.pelrinix.adminboard.core.admin.command.AdminBoardCommand;
import nl.pelrinix.adminboard.core.admin.listener.JoinListener;
import nl.pelrinix.adminboard.core.admin.listener.QuitListener;
import nl.pelrinix.adminboard.core.admin.manager.ToggleManager;
import nl.pelrinix.adminboard.core.scoreboard.registry.BoardQuitListener;

import org.bukkit.plugin.java.JavaPlugin;

public class AdminBoard extends JavaPlugin {

    private static AdminBoard instance;

    @Override
    public void onEnable() {
        // Building classes
        instance = this;
        // The static instance is set first because each of these constructors calls getInstance to
        // register with the plugin. Getting the ToggleManager here also starts its repeating board
        // update task.
        new JoinListener();
        new QuitListener();
        new AdminBoardCommand();
        new BoardQuitListener();
        ToggleManager.getInstance();
    }

    @Override
    public void onDisable() {

    }

    public static AdminBoard getInstance() {
        return instance;
    }
}
