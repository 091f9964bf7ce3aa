/*
 * Supplies one of two values on demand, chosen by the type passed at construction: a random token
 * or a video frame processor factory built by reflection.
 */
package app.core;

import android.util.Base64;

public final class LazyValueSupplier implements Provider4 {
    public final int type;

    public LazyValueSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                // 12 random bytes encode to exactly 16 Base64 characters; flags 10 combine
                // URL_SAFE and NO_WRAP, so no line break is added.
                byte[] bytes = new byte[12];
                PlaybackSessionTracker.RANDOM.nextBytes(bytes);
                return Base64.encodeToString(bytes, 10);
            case 1:
                int i = EffectConstants.DEFAULT;
                try {
                    // Builds the factory reflectively through its no-argument builder; any lookup,
                    // invocation or cast failure becomes an IllegalStateException.
                    Class cls = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                    Object newInstance = cls.getConstructor(new Class[0]).newInstance(new Object[0]);
                    Object invoke = cls.getMethod("build", new Class[0]).invoke(newInstance, new Object[0]);
                    invoke.getClass();
                    return (PlayerMarker) invoke;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            // Any type other than 0 or 1 fails.
            default:
                throw new IllegalStateException();
        }
    }
}
