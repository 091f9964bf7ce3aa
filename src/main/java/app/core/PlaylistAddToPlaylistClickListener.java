package app.core;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Told, with the action and the playlist name, once a screen's selection was added to a playlist.
 * Kind 2, the video multi-select screen, then leaves that screen.
 */
public final class PlaylistAddToPlaylistClickListener extends Lambda implements Function2 {
    public final Activity activity;
    public final int kind;

    public PlaylistAddToPlaylistClickListener(Activity activity, int kind) {
        super(2);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object action, Object playlistName) {
        if (this.kind == 2) {
            this.activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
