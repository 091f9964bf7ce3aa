/*
 * Reads and writes LottieDrawable's private fields through reflection, looking each field up by
 * name on every call; a missing field or refused access surfaces as an IllegalStateException that
 * wraps the reflective error.
 */
package com.airbnb.lottie;

import android.os.Handler;

import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.utils.LottieValueAnimator;

import java.lang.reflect.Field;
import java.util.concurrent.Semaphore;

/**
 * Reaches the asynchronous progress bookkeeping of a LottieDrawable, which the library keeps
 * private.
 */
public final class LottieDrawableAccess {
    private LottieDrawableAccess() {
    }

    private static Field field(String name) throws NoSuchFieldException {
        // getDeclaredField finds only fields declared on LottieDrawable itself, so each name must
        // match one of its own fields exactly.
        Field field = LottieDrawable.class.getDeclaredField(name);
        // Needed because the fields are private; without it get and set throw
        // IllegalAccessException.
        field.setAccessible(true);
        return field;
    }

    private static Object get(String name, Object drawable) {
        try {
            return field(name).get(drawable);
        } catch (ReflectiveOperationException e) {
            // Wrapping in an unchecked exception spares every accessor a throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static void set(String name, Object drawable, Object value) {
        try {
            field(name).set(drawable, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Semaphore getSetProgressDrawLock(LottieDrawable drawable) {
        return (Semaphore) get("setProgressDrawLock", drawable);
    }

    public static CompositionLayer getCompositionLayer(LottieDrawable drawable) {
        return (CompositionLayer) get("compositionLayer", drawable);
    }

    public static LottieValueAnimator getAnimator(LottieDrawable drawable) {
        return (LottieValueAnimator) get("animator", drawable);
    }

    public static boolean invalidateSelfOnMainThread() {
        // The null target reads the field as a static one, so this value belongs to the class
        // rather than to any single drawable.
        return (Boolean) get("invalidateSelfOnMainThread", null);
    }

    public static boolean isDirty(LottieDrawable drawable) {
        // The stored Boolean is unboxed for the caller.
        return (Boolean) get("isDirty", drawable);
    }

    public static Handler getMainThreadHandler(LottieDrawable drawable) {
        return (Handler) get("mainThreadHandler", drawable);
    }

    /**
     * Replaces the drawable's own field, so later reads of that field inside the drawable see the
     * new handler.
     */
    public static void setMainThreadHandler(LottieDrawable drawable, Handler handler) {
        set("mainThreadHandler", drawable, handler);
    }

    public static Runnable getInvalidateSelfRunnable(LottieDrawable drawable) {
        return (Runnable) get("invalidateSelfRunnable", drawable);
    }

    /**
     * Like setMainThreadHandler, this overwrites the drawable's field in place.
     */
    public static void setInvalidateSelfRunnable(LottieDrawable drawable, Runnable runnable) {
        set("invalidateSelfRunnable", drawable, runnable);
    }
}
