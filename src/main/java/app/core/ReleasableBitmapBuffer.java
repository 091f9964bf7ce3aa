/*
 * Decoder output buffer carrying a Bitmap, whose release() passes itself and its owning
 * SimpleDecoder to SimpleDecoderAccess.releaseOutputBuffer.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.decoder.SimpleDecoder;
import androidx.media3.decoder.SimpleDecoderAccess;

public final class ReleasableBitmapBuffer extends DecoderOutputBuffer {

    public Bitmap bitmap;
    public final SimpleDecoder codec;

    public ReleasableBitmapBuffer(SimpleDecoder codec) {
        this.codec = codec;
    }

    @Override
    public final void release() {
        SimpleDecoderAccess.releaseOutputBuffer(this.codec, this);
    }
}
