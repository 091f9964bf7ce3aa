package app.core;

import com.tordevio.larkplayer.gui.dialogs.SavePlaylistDialog;

/**
 * Gets the name of a playlist created from the save dialog and adds the tracks to it.
 */
public final class SavePlaylistDialogCallback implements PlaylistCallback, PlaylistNameListener {
    public final SavePlaylistDialog dialog;
    public final int kind;

    public SavePlaylistDialogCallback(SavePlaylistDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onNameEntered(String name) {
        this.dialog.addToPlaylist("new_playlist", name);
    }
}
