/*
 * Repeating job that redraws the sidebar of every player in the ToggleManager's toggled list,
 * calling updateBoard once per UUID on each run.
 */
package nl.pelrinix.adminboard.core.admin.manager;

import java.util.List;
import java.util.UUID;

class BoardUpdateTask implements Runnable {

    final ToggleManager toggleManager;

    BoardUpdateTask(ToggleManager toggleManager) {
        this.toggleManager = toggleManager;
    }

    @Override
    public void run() {
        for (UUID uuid : (List<UUID>) toggleManager.toggledPlayers) {
            toggleManager.updateBoard(uuid);
        }
    }
}
