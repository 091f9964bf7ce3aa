package androidx.media3.decoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs the decode loop of a SimpleDecoder, which the library keeps private, through reflection,
 * and releases its output buffers.
 */
public final class SimpleDecoderAccess {
    private SimpleDecoderAccess() {
    }

    public static void run(SimpleDecoder<?, ?, ?> decoder) {
        try {
            Method run = SimpleDecoder.class.getDeclaredMethod("run");
            run.setAccessible(true);
            run.invoke(decoder);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands an output buffer back to its decoder, which the library allows only to subclasses. */
    @SuppressWarnings("unchecked")
    public static void releaseOutputBuffer(SimpleDecoder decoder, DecoderOutputBuffer buffer) {
        decoder.releaseOutputBuffer(buffer);
    }
}
