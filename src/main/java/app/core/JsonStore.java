package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;

import com.google.android.material.ripple.RippleUtils;

/**
 * Cached ids, cursor column lookup, sizes, event bus registration and typed remote configuration,
 * the last ones through LazyFactory2.
 */
public final class JsonStore {
    /** The device id once it has been read. */
    public static String udid;

    private JsonStore() {
    }

    /** Whether the file starts like an MPEG transport stream: a sync byte 0x47 every 188 bytes. */
    public static boolean isValid(String path) {
        byte[] head = new byte[189];
        try (java.io.FileInputStream in = new java.io.FileInputStream(path)) {
            int read = in.read(head);
            return read > 0 && head[0] == 0x47 && (read < head.length || head[188] == 0x47);
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** The column's index; throws when the cursor has no such column. */
    public static int getColumnIndex(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index >= 0) {
            return index;
        }
        index = cursor.getColumnIndex("`" + column + "`");
        return index >= 0 ? index : cursor.getColumnIndexOrThrow(column);
    }

    public static int dpToPx(float dp, Context context) {
        return LazyFactory2.dpToPx(dp, context);
    }

    public static int dpToPixels(float dp, Context context) {
        return LazyFactory2.dpToPx(dp, context);
    }

    public static void register(Object subscriber) {
        LazyFactory2.register(subscriber);
    }

    public static void registerEventBus(Object subscriber) {
        LazyFactory2.register(subscriber);
    }

    public static CompletableTask completedTask(Object result) {
        return LazyFactory2.completedTask(result);
    }

    public static SynchronizedLazy lazy(NoArgFunction initializer) {
        return LazyFactory2.lazy(initializer);
    }

    public static Object load(Class type, String key) {
        return LazyFactory2.read(type, key);
    }

    /** A ripple colour fit for a ripple drawable; transparent for null. */
    public static ColorStateList sanitize(ColorStateList rippleColor) {
        return RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    }
}
