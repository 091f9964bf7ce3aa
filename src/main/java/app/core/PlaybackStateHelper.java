/*
 * Static wrapper that sets the given Bundle as the extras of a PlaybackState.Builder.
 */
package app.core;

import android.media.session.PlaybackState;
import android.os.Bundle;

public abstract class PlaybackStateHelper {
    public static void setExtras(PlaybackState.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
