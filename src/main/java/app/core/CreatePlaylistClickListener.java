/*
 * Handles the confirm click of a create-playlist dialog. It reads and trims the typed name, hides
 * the keyboard, then either hands the name to the dialog's callback or, when the name already
 * exists, shows a toast and logs a failed creation result. The binding, dialog, playlist id,
 * source tag and dismiss flag are captured at construction and read only in onClick.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import com.tordevio.larkplayer.gui.dialogs.CreatePlaylistDialog;
import com.google.android.material.textfield.TextInputEditText;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class CreatePlaylistClickListener implements View.OnClickListener {
    public final CreatePlaylistDialogBinding binding;
    public final CreatePlaylistDialog dialog;
    public final boolean dismissOnCreate;
    public final int playlistId;
    public final String source;

    public CreatePlaylistClickListener(CreatePlaylistDialogBinding binding, CreatePlaylistDialog dialog, int playlistId, String source, boolean dismissOnCreate) {
        this.binding = binding;
        this.dialog = dialog;
        this.playlistId = playlistId;
        this.source = source;
        this.dismissOnCreate = dismissOnCreate;
    }

    /**
     * Each captured reference is checked first, and a null one throws NullPointerException before
     * any UI work happens.
     */
    public final void onClick(View view) {
        CreatePlaylistDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwParameterIsNullNPE("$viewBinding");
            throw null;
        }
        CreatePlaylistDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwParameterIsNullNPE("");
            throw null;
        }
        String source = this.source;
        if (source == null) {
            Intrinsics.throwParameterIsNullNPE("$source");
            throw null;
        }
        // The name is trimmed once here, and this trimmed text is what both the duplicate check
        // and the callback see.
        String obj = StringUtils.trim(String.valueOf(binding.edittextPlaylistName.getText())).toString();
        UiUtils.INSTANCE.hideKeyboard(dialog.getEditText());
        Bundle arguments = dialog.getArguments();
        // The duplicate-name check runs unless the arguments turn it off.
        if (((arguments == null ? true : arguments.getBoolean("check_playlist", true)) ^ true) || this.playlistId == -1 || !PlaylistManager.containsPlaylist(this.playlistId, obj)) {
            // The callback is optional. When extra is null the name goes nowhere, but dismissal
            // still follows the flag. A callback of any type other than PlaylistNameListener
            // throws ClassCastException.
            PlaylistCallback playlistCallback = dialog.extra;
            if (playlistCallback != null) {
                ((PlaylistNameListener) playlistCallback).onNameEntered(obj);
            }
            // When dismissOnCreate is false, the dialog stays open after a successful entry.
            if (this.dismissOnCreate) {
                dialog.dismiss();
                return;
            }
            return;
        }
        // Reached only when checking is on, playlistId is not -1 and the name already exists. The
        // dialog is left open, and the result is logged with the "normal" tag and a false report
        // flag.
        ToastUtils.showShortToast(R.string.playlist_name_has_existed);
        Analytics3.logPlaylistOptional("create_playlist_result", source, null, null, null, "normal", ResultReporter.REPORT_FALSE);
        SystemUtils.isDebugLoggerEnabled();
    }
}
