/*
 * Zero-argument Kotlin lambda that, when invoked, plays PlaylistFiles.pendingFiles through
 * PlaybackManager2 if the captured Bundle passes PlaylistFiles.hasPlaylistFileUri, and returns
 * Unit either way.
 */
package app.core;

import android.os.Bundle;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BundleActionLambda extends Lambda implements NoArgFunction {
    public final int type;
    public final Bundle args;

    public BundleActionLambda(int i, Bundle bundle) {
        super(0);
        this.type = i;
        this.args = bundle;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Bundle bundle = this.args;
        // Both branches run the same steps, so the type value does not change the result.
        switch (this.type) {
            case 0:
                if (PlaylistFiles.hasPlaylistFileUri(bundle)) {
                    PlaybackManager2.playMedias(PlaylistFiles.pendingFiles);
                }
                return unit;
            default:
                if (PlaylistFiles.hasPlaylistFileUri(bundle)) {
                    PlaybackManager2.playMedias(PlaylistFiles.pendingFiles);
                }
                return unit;
        }
    }
}
