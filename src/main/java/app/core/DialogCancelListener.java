/*
 * A single cancel listener class whose behaviour is chosen by the type passed to its constructor.
 * Only type 3 acts on the dialog itself, and only type 6 sends an analytics event.
 */
package app.core;

import android.content.DialogInterface;

import com.tordevio.larkplayer.feature.share.ShareMediaFragment;
import com.tordevio.larkplayer.module.imagecrop.ImageCropFragment;
import com.tordevio.larkplayer.privacy.fragment.PrivacyFolderFragment;
import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int type;

    public DialogCancelListener(int type) {
        this.type = type;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Case labels match by value, not by their order in the source, so writing default before
        // case 3 does not change anything. Types 3 to 6 still reach their own cases, and only
        // values outside 0 to 6 fall to default.
        switch (this.type) {
            case 0:
                int defaultPosition = ShareMediaFragment.DEFAULT_POSITION2;
                return;
            case 1:
                int defaultPosition2 = ShareMediaFragment.DEFAULT_POSITION2;
                return;
            case 2:
                return;
            default:
                int defaultValue = AbsPlaylistFragment.DEFAULT_VALUE;
                return;
            case 3:
                // Type 3 is the only case that dismisses the dialog. Every other type leaves it to
                // the platform's normal cancel handling.
                dialogInterface.dismiss();
                return;
            case 4:
                int defaultFlags = ImageCropFragment.DEFAULT_VALUE;
                return;
            case 5:
                PlaybackErrorHandler playbackErrorHandler = PlaybackErrorHandler.INSTANCE;
                return;
            case 6:
                int defaultFlag = PrivacyFolderFragment.DEFAULT_FLAG;
                // Type 6 sets the "Click" category and the action first, then calls report, so the
                // sent event carries both.
                AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                analyticsEvent.category = "Click";
                analyticsEvent.setAction("file_not_exist_popup_cancel");
                analyticsEvent.report();
                return;
        }
    }
}
