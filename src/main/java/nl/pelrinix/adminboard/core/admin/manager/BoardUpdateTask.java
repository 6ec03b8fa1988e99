package nl.pelrinix.adminboard.core.admin.manager;

import java.util.List;
import java.util.UUID;

class BoardUpdateTask implements Runnable {

    final ToggleManager board;

    BoardUpdateTask(ToggleManager board) {
        this.board = board;
    }

    @Override
    public void run() {
        // Unchecked cast: the list only ever receives UUIDs, from ToggleManager.enable.
        for (UUID s : (List<UUID>) board.toggledPlayers) {
            board.updateBoard(s);
        }
    }
}
