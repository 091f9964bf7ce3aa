package app.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * The safe-box play dialog's allow button: asks for access to the folder tree that holds the
 * media, with the guide for its kind (1 audio, 2 video).
 */
public final class SafeBoxAllowListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final MediaWrapper mediaWrapper;
    public final Uri treeUri;

    public SafeBoxAllowListener(Activity activity, MediaWrapper mediaWrapper, Uri treeUri) {
        this.activity = activity;
        this.mediaWrapper = mediaWrapper;
        this.treeUri = treeUri;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppVersions.showFolderPermissionGuide(this.activity, this.treeUri, false, this.mediaWrapper.isAudio() ? 1 : 2, null);
    }
}
