/*
 * Ends scrubbing on a DefaultTimeBar and reads or writes its private scrubber fields: the scaling
 * animator, seek bounds, scale and padding flag. Methods are found by name and exact parameter
 * types on each call, and fields through one helper that makes them accessible. Any reflective
 * failure is rethrown as IllegalStateException.
 */
package androidx.media3.ui;

import java.lang.reflect.Method;

/**
 * Reaches the scrubbing stop and the scrubber state of a DefaultTimeBar, which the library keeps
 * private.
 */
public final class DefaultTimeBarAccess {
    private DefaultTimeBarAccess() {
    }

    public static void stopScrubbing(DefaultTimeBar timeBar, boolean canceled) {
        try {
            // boolean.class, not Boolean.class, is needed to match the private method's primitive
            // parameter.
            Method method = DefaultTimeBar.class.getDeclaredMethod("stopScrubbing", boolean.class);
            method.setAccessible(true);
            method.invoke(timeBar, canceled);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
    private static java.lang.reflect.Field field(String name) throws NoSuchFieldException {
        java.lang.reflect.Field field = DefaultTimeBar.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static android.animation.ValueAnimator getScrubberScalingAnimator(DefaultTimeBar timeBar) {
        try {
            return (android.animation.ValueAnimator) field("scrubberScalingAnimator").get(timeBar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the time bar's own Rect, so changing it changes the bounds the time bar holds.
     */
    public static android.graphics.Rect getSeekBounds(DefaultTimeBar timeBar) {
        try {
            return (android.graphics.Rect) field("seekBounds").get(timeBar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the field alone and requests no redraw or layout.
     */
    public static void setScrubberScale(DefaultTimeBar timeBar, float scale) {
        try {
            field("scrubberScale").setFloat(timeBar, scale);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only the flag is written; no other time bar state is recalculated here.
     */
    public static void setScrubberPaddingDisabled(DefaultTimeBar timeBar, boolean disabled) {
        try {
            field("scrubberPaddingDisabled").setBoolean(timeBar, disabled);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
