/*
 * A provider that builds one of five objects, chosen by kind, from the two arguments given at
 * construction. Kinds 0 to 3 turn a MediaCallbacks state into a builder, replace one field and
 * return a new MediaCallbacks. The replaced field is the playback parameters, the surface size,
 * the size measured from a SurfaceView, or the track selection parameters. Any other kind builds a
 * ProgressiveMediaSourceFactory from a SnapshotProvider and the SyncManager's extractors.
 */
package app.core;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Size;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class ProviderFactory5 implements Provider4 {
    /**
     * Selects the branch in get; arg1 and arg2 must have the types that branch casts to, or get
     * throws ClassCastException.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    @Override
    public final Object get() {
        switch (kind) {
            // Each call to get builds a new object; nothing is cached.
            case 0: {
                MediaCallbacks state = (MediaCallbacks) arg1;
                PlaybackParameters params = (PlaybackParameters) arg2;
                androidx.media3.common.SimplePlayerStateBuilder builder = state.toBuilder();
                builder.playbackParameters = params;
                return new MediaCallbacks(builder);
            }
            case 1: {
                MediaCallbacks state = (MediaCallbacks) arg1;
                Size size = (Size) arg2;
                androidx.media3.common.SimplePlayerStateBuilder builder = state.toBuilder();
                builder.surfaceSize = size;
                return new MediaCallbacks(builder);
            }
            case 2: {
                MediaCallbacks state = (MediaCallbacks) arg1;
                SurfaceView surfaceView = (SurfaceView) arg2;
                androidx.media3.common.SimplePlayerStateBuilder builder = state.toBuilder();
                // The surface is read when get runs, so the size reflects the surface at that
                // moment, not at construction.
                SurfaceHolder holder = surfaceView.getHolder();
                Size size;
                // An invalid surface gives Size.UNKNOWN; a valid 1920x1080 frame gives
                // Size(1920, 1080).
                if (!holder.getSurface().isValid()) {
                    size = Size.UNKNOWN;
                } else {
                    Rect surfaceFrame = holder.getSurfaceFrame();
                    size = new Size(surfaceFrame.width(), surfaceFrame.height());
                }
                builder.surfaceSize = size;
                return new MediaCallbacks(builder);
            }
            case 3: {
                MediaCallbacks state = (MediaCallbacks) arg1;
                BaseParameters params = (BaseParameters) arg2;
                androidx.media3.common.SimplePlayerStateBuilder builder = state.toBuilder();
                builder.trackSelectionParameters = params;
                return new MediaCallbacks(builder);
            }
            // Any kind outside 0 to 3, negative values included, lands here.
            default: {
                SyncManager config = (SyncManager) arg1;
                SnapshotProvider mn = (SnapshotProvider) arg2;
                return new ProgressiveMediaSourceFactory(mn, config.extractors);
            }
        }
    }

    public ProviderFactory5(int i, Object obj, Object obj2) {
        kind = i;
        arg1 = obj;
        arg2 = obj2;
    }
}
