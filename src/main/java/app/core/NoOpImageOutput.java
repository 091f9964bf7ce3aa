/*
 * Implements media3's ImageOutput with empty methods, so image and disable events are accepted and
 * ignored.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class NoOpImageOutput implements ImageOutput {
    @Override
    public final void onDisabled() {
    }

    @Override
    public final void onImageAvailable(long j, Bitmap bitmap) {
    }
}
