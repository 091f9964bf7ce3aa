/*
 * Starts playback of a media uri in two stages. A type 0 runnable hands a type 1 copy of itself to
 * the activity's runWhenConnected, and the type 1 run opens the video player with the intent, uri,
 * source and the intent's key_source extra.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import com.tordevio.v4.gui.base.BaseActivity;
import com.tordevio.v4.gui.base.BaseMusicActivity;

public final class PlayMediaRunnable implements Runnable {
    public final int type;
    public final BaseActivity activity;
    public final Intent intent;
    public final Uri uri;
    public final String source;

    @Override
    public final void run() {
        // Any nonzero type, not only 1, opens the video player.
        if (this.type != 0) {
            Intent intent = this.intent;
            NavigationUtils.startVideoPlayer(this.activity, this.intent, this.uri, this.source, intent.getStringExtra("key_source"));
        } else {
            // Hands the actual playback to the activity as a type 1 runnable.
            ((BaseMusicActivity) this.activity).runWhenConnected(new PlayMediaRunnable(this.activity, this.intent, this.uri, this.source, 1));
        }
    }

    /**
     * Type 0 needs the activity to be a BaseMusicActivity, otherwise run throws
     * ClassCastException.
     */
    public PlayMediaRunnable(BaseActivity baseActivity, Intent intent, Uri uri, String str, int i) {
        this.type = i;
        this.activity = baseActivity;
        this.intent = intent;
        this.uri = uri;
        this.source = str;
    }
}
