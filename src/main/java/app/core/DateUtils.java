/*
 * Day-difference helpers, one for epoch milliseconds and one for "yyyy-MM-dd" strings.
 */
package app.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public abstract class DateUtils
{
    public static final DefaultHolder defaultHolder;
    
    static {
        new InitializerHolder(4);
        defaultHolder = DefaultHolder.defaults;
    }
    
    // 86400000 ms per day
    public static int daysBetween(final long n, final long n2) {
        // Integer division truncates toward zero: 1.9 days of milliseconds gives 1, and -1.9 days
        // gives -1. The result is first minus second.
        return (int)((n - n2) / 86400000L);
    }
    
    public static int daysBetween(final String s, final String s2) {
        try {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Here the result is second minus first, rounded, so "2024-01-01" to "2024-01-03"
            // gives 2. Any parse failure prints the trace and returns 0.
            return (int)Math.round((simpleDateFormat.parse(s2).getTime() - simpleDateFormat.parse(s).getTime()) / 86400000.0);
        }
        catch (ParseException ex) {
            ex.printStackTrace();
            return 0;
        }
    }
}
