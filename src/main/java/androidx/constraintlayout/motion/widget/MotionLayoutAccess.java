package androidx.constraintlayout.motion.widget;

import java.lang.reflect.Field;

/**
 * Reaches the saved transition state of a MotionLayout, which the library keeps in a private field.
 */
public final class MotionLayoutAccess {
    private MotionLayoutAccess() {
    }

    /** Applies the saved transition state, as the layout does once it is attached. */
    public static void applyStateCache(MotionLayout layout) {
        MotionLayout.StateCache cache;
        try {
            Field field = MotionLayout.class.getDeclaredField("mStateCache");
            field.setAccessible(true);
            cache = (MotionLayout.StateCache) field.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        cache.apply();
    }

    /** Animates the current transition to position (0 its start, 1 its end). */
    public static void animateTo(MotionLayout layout, float position) {
        layout.animateTo(position);
    }
}
