/*
 * Static cursor getters that also take a null cursor, which gives the default without touching it.
 * getColumnIndexOrThrow hands the lookup to Room's CursorUtil.
 */
package app.core;

import android.database.Cursor;

/** Cursor reads that give null or 0 for a missing column (index -1) or a NULL value. */
public final class CursorUtils {
    private CursorUtils() {
    }

    public static String safeGetString(Cursor cursor, int index) {
        // The checks short-circuit in order, so isNull is never called on a null cursor or with
        // index -1.
        if (cursor == null || index < 0 || cursor.isNull(index)) {
            return null;
        }
        return cursor.getString(index);
    }

    public static long safeGetLong(Cursor cursor, int index) {
        if (cursor == null || index < 0 || cursor.isNull(index)) {
            return 0L;
        }
        return cursor.getLong(index);
    }

    public static int safeGetInt(Cursor cursor, int index) {
        if (cursor == null || index < 0 || cursor.isNull(index)) {
            return 0;
        }
        return cursor.getInt(index);
    }

    /**
     * Unlike the getters above, this fails on a column name the cursor lacks instead of giving a
     * default.
     */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
