package app.core;

import com.tordevio.larkplayer.gui.dialogs.SavePlaylistDialog;

/**
 * Extra of the save-playlist rows: the dialog that a tapped row adds its tracks through.
 */
public final class SavePlaylistHolderExtra {
    public final SavePlaylistDialog dialog;

    public SavePlaylistHolderExtra(SavePlaylistDialog dialog) {
        this.dialog = dialog;
    }
}
