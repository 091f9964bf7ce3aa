/*
 * Immutable record holding a PlayerFragment, a media Uri and a PlaybackExceptionDetail, all set at
 * construction; it has no behaviour.
 */
package app.core;

import android.net.Uri;

import com.tordevio.v4.gui.fragment.PlayerFragment;
import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

public final class PlaybackErrorInfo {

    public final PlaybackExceptionDetail detail;

    public final PlayerFragment fragment;

    public final Uri uri;

    public PlaybackErrorInfo(PlayerFragment fragment, Uri uri, PlaybackExceptionDetail detail) {
        this.fragment = fragment;
        this.uri = uri;
        this.detail = detail;
    }
}
