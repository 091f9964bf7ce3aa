package app.core;

import java.io.Closeable;

public final class IoUtils {
    private IoUtils() {
    }

    /** Closes the resource, ignoring a null one and any failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // nothing more can be done with a stream that fails to close
        }
    }
}
