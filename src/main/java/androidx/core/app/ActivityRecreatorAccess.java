package androidx.core.app;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the stop methods that ActivityRecreator looks up, and the recreating token of its
 * lifecycle callbacks, which the library keeps package-private and private.
 */
public final class ActivityRecreatorAccess {
    /** The stop method that also takes a reason string, or null where the platform lacks it. */
    public static final Method preferred = ActivityRecreator.performStopActivity3ParamsMethod;
    /** The two-argument stop method, or null where the platform lacks it. */
    public static final Method fallback = ActivityRecreator.performStopActivity2ParamsMethod;

    private ActivityRecreatorAccess() {
    }

    public static void setCurrentlyRecreatingToken(Object callbacks, Object token) {
        try {
            Field field = callbacks.getClass().getDeclaredField("currentlyRecreatingToken");
            field.setAccessible(true);
            field.set(callbacks, token);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
