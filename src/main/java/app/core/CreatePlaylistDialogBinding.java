/*
 * Holds views of the create-playlist dialog that were already found by whoever inflated it; no
 * lookup or check happens here.
 */
package app.core;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

/**
 * View binding of dialog_create_playlist.
 */
public final class CreatePlaylistDialogBinding implements ViewBinding {
    public final LPConstraintLayout rootView;
    public final LPButton btnCancel;
    public final LPTextView btnCreate;
    public final TextInputLayout dialogPlaylistName;
    public final TextInputEditText edittextPlaylistName;
    public final LPTextView tvTitle;

    /**
     * No argument is checked for null, so a missing view shows up only when a caller uses it.
     */
    public CreatePlaylistDialogBinding(LPConstraintLayout rootView, LPButton btnCancel, LPTextView btnCreate, TextInputLayout dialogPlaylistName, TextInputEditText edittextPlaylistName, LPTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        // The create action is a text view, unlike the cancel action, which is a button.
        this.btnCreate = btnCreate;
        this.dialogPlaylistName = dialogPlaylistName;
        this.edittextPlaylistName = edittextPlaylistName;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root as its own layout type rather than View, so callers can use it without a
     * cast.
     */
    @Override
    public LPConstraintLayout getRoot() {
        return this.rootView;
    }
}
