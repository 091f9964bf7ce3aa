package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodec;

import java.lang.reflect.Constructor;

/**
 * Wraps an already configured and started MediaCodec in a SynchronousMediaCodecAdapter, whose
 * constructor the library keeps private.
 */
public final class SynchronousMediaCodecAdapterAccess {
    private SynchronousMediaCodecAdapterAccess() {
    }

    public static MediaCodecAdapter newAdapter(MediaCodec codec) {
        try {
            Constructor<SynchronousMediaCodecAdapter> constructor = SynchronousMediaCodecAdapter.class.getDeclaredConstructor(MediaCodec.class);
            constructor.setAccessible(true);
            return constructor.newInstance(codec);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
