package app.core;

import android.content.DialogInterface;

import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment;

import java.util.ArrayList;

/**
 * The buttons of a playlist page's delete dialog: 0 deletes the shown playlist, any other value
 * only closes the dialog. The page leaves itself when the removal event reaches its observer.
 */
public final class PlaylistDialogListener implements DialogInterface.OnClickListener {
    public final AbsPlaylistFragment fragment;
    public final int which;

    public PlaylistDialogListener(AbsPlaylistFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        if (this.which == 0) {
            ArrayList names = new ArrayList();
            names.add(this.fragment.playlistName);
            PlaylistManager.removePlaylists(this.fragment.getPlaylistType(), names);
        }
        dialogInterface.dismiss();
    }
}
