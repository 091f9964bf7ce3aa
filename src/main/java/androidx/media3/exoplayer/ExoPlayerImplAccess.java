/*
 * Every member reaches a private field or method of ExoPlayerImpl through the field and invoke
 * helpers, which look them up on each call. The player passed in must be an ExoPlayerImpl, or the
 * reflective read or call throws IllegalArgumentException, which is not caught. field turns a
 * missing name into IllegalStateException, and each caller does the same for
 * IllegalAccessException.
 */
package androidx.media3.exoplayer;

import android.view.Surface;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the surface handling of ExoPlayerImpl, which the library keeps private, for callbacks
 * that stand in for its component listener.
 */
public final class ExoPlayerImplAccess {
    private ExoPlayerImplAccess() {
    }

    public static void setVideoOutputInternal(ExoPlayer player, Object videoOutput) {
        // The lookup asks for an Object parameter, so it finds the method declared with one,
        // whatever output is passed.
        invoke(player, "setVideoOutputInternal", new Class[]{Object.class}, videoOutput);
    }

    public static void maybeNotifySurfaceSizeChanged(ExoPlayer player, int width, int height) {
        // int.class, not Integer.class, is needed to match the primitive parameters; invoke
        // unboxes width and height.
        invoke(player, "maybeNotifySurfaceSizeChanged", new Class[]{int.class, int.class}, width, height);
    }

    public static void setOwnedSurface(ExoPlayer player, Surface surface) {
        try {
            // Only the field is written: nothing here releases a surface the field held before.
            field("ownedSurface").set(player, surface);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isSurfaceHolderSurfaceVideoOutput(ExoPlayer player) {
        try {
            return field("surfaceHolderSurfaceIsVideoOutput").getBoolean(player);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isSkipSilenceEnabled(ExoPlayer player) {
        try {
            return field("skipSilenceEnabled").getBoolean(player);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the flag directly; nothing in this call tells listeners or the audio path that it
     * changed.
     */
    public static void setSkipSilenceEnabled(ExoPlayer player, boolean enabled) {
        try {
            field("skipSilenceEnabled").setBoolean(player, enabled);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The surface or other output that the player's video goes to now. */
    public static Object getVideoOutput(ExoPlayer player) {
        try {
            return field("videoOutput").get(player);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends one event to the player's listeners. */
    @SuppressWarnings("unchecked")
    public static void sendEvent(ExoPlayer player, int eventFlag, androidx.media3.common.util.ListenerSet.Event event) {
        try {
            ((androidx.media3.common.util.ListenerSet) field("listeners").get(player)).sendEvent(eventFlag, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only NoSuchFieldException is caught here; callers wrap IllegalAccessException from the read
     * or write themselves.
     */
    private static Field field(String name) {
        try {
            Field field = ExoPlayerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void invoke(ExoPlayer player, String name, Class[] types, Object... args) {
        try {
            Method method = ExoPlayerImpl.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            // args must line up with types by position. An exception thrown by the target method
            // arrives as InvocationTargetException and is wrapped in the same way as a failed
            // lookup.
            method.invoke(player, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
