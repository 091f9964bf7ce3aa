package app.core;

import android.database.DatabaseUtils;

import java.util.Collection;
import java.util.Locale;

public final class SqlUtils {
    private SqlUtils() {
    }

    /**
     * Builds an SQL list such as ('a','b') from the values, lower-cased to match LOWER(column);
     * each value is escaped as an SQL literal. An empty or null set gives ('').
     */
    public static String toInClause(Collection values) {
        StringBuilder sb = new StringBuilder("(");
        if (values == null || values.isEmpty()) {
            sb.append("''");
        } else {
            boolean first = true;
            for (Object value : values) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(value).toLowerCase(Locale.ROOT)));
            }
        }
        return sb.append(')').toString();
    }
}
