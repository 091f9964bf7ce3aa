/*
 * Hands each newly available SurfaceTexture to MainPlayer on its playback thread. The other
 * callbacks only check their argument. A null texture goes to Intrinsics.checkNotNullParameter
 * followed by throw null, which raises a NullPointerException.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public final class SurfaceListener implements TextureView.SurfaceTextureListener {
    public final MainPlayer host;

    public SurfaceListener(MainPlayer mainPlayer) {
        this.host = mainPlayer;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (surfaceTexture != null) {
            MainPlayer mainPlayer = this.host;
            mainPlayer.getClass();
            // The texture is passed to the playback thread inside a TaskAction with code 18, not
            // used on the thread that runs this callback.
            mainPlayer.runOnPlaybackThread(new TaskAction(18, mainPlayer, surfaceTexture));
            return;
        }
        Intrinsics.checkNotNullParameter("surfaceTexture");
        // throw null throws a NullPointerException if the check above returns.
        throw null;
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (surfaceTexture != null) {
            // Returning false tells the TextureView not to release the SurfaceTexture itself.
            return false;
        }
        Intrinsics.checkNotNullParameter("surface");
        throw null;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // The size change itself is ignored; only a null texture has an effect.
        if (surfaceTexture == null) {
            Intrinsics.checkNotNullParameter("surface");
            throw null;
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            Intrinsics.checkNotNullParameter("surface");
            throw null;
        }
    }
}
