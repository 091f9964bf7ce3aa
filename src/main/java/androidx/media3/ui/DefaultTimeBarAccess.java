package androidx.media3.ui;

import java.lang.reflect.Method;

/**
 * Reaches the scrubbing stop of a DefaultTimeBar, which the library keeps private.
 */
public final class DefaultTimeBarAccess {
    private DefaultTimeBarAccess() {
    }

    public static void stopScrubbing(DefaultTimeBar timeBar, boolean canceled) {
        try {
            Method method = DefaultTimeBar.class.getDeclaredMethod("stopScrubbing", boolean.class);
            method.setAccessible(true);
            method.invoke(timeBar, canceled);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
