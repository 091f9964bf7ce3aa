package app.core;

import android.graphics.Bitmap;

import app.core.ro0;

public final class ReleasableBitmapBuffer extends ro0 {

    public Bitmap bitmap;
    public final MediaCodecWrapper codec;

    public ReleasableBitmapBuffer(MediaCodecWrapper codec) {
        this.codec = codec;
    }

    @Override
    public final void release() {
        // Hands this buffer back to the codec given at construction. The bitmap field is not
        // cleared here.
        this.codec.releaseOutputBuffer(this);
    }
}
