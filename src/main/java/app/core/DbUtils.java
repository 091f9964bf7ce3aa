/*
 * Each getter looks up the column index by name. When the column is missing or NULL, it returns
 * null, 0L or the caller's default instead of reading. query hands the query to Room's DBUtil.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Reads cursor columns by name; a missing column or a NULL value gives the default. */
public final class DbUtils {
    private DbUtils() {
    }

    public static String getString(Cursor cursor, String column) {
        // getColumnIndex gives -1 for an unknown name, which the check catches. The cursor itself
        // must not be null here.
        int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) {
            return null;
        }
        return cursor.getString(index);
    }

    public static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) {
            return 0L;
        }
        return cursor.getLong(index);
    }

    /**
     * The default comes first: getInt(-1, cursor, "x") gives -1 when column x is missing or NULL.
     */
    public static int getInt(int defaultValue, Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) {
            return defaultValue;
        }
        return cursor.getInt(index);
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }
}
