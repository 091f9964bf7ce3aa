/*
 * Formats durations, dates and byte sizes as display strings. formatSize takes its DecimalFormat
 * from DECIMAL_FORMAT, while formatDate builds a new formatter on each call.
 */
package app.core;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public abstract class FormatUtils {
    public static final ThreadLocalFormats DECIMAL_FORMAT = new ThreadLocalFormats();
    public static final long HOUR_MS;
    public static final long MINUTE_MS;
    public static final long SECOND_MS;

    static {
        HOUR_MS = 3600000;
        MINUTE_MS = 60000;
        SECOND_MS = 1000;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Gives mm:ss below an hour and hh:mm:ss from an hour on, with each part padded to two digits.
     * 3,725,000 ms is 1 hour, leaving 125,000 ms for 2 minutes and 5,000 ms for 5 seconds, so
     * 01:02:05; 65,000 ms gives 01:05. Negative input throws.
     */
    public static String formatDuration(long millis) {
        if (millis >= 0) {
            if (millis == 0) {
                return "00:00";
            }
            StringBuilder sb = new StringBuilder();
            long hour = HOUR_MS;
            if (millis >= hour) {
                long hours = millis / hour;
                if (hours < 10) {
                    sb.append('0');
                }
                sb.append(hours);
                sb.append(':');
            }
            long minute = MINUTE_MS;
            if (millis >= minute) {
                long minutes = (millis % hour) / minute;
                if (minutes < 10) {
                    sb.append('0');
                }
                sb.append(minutes);
                sb.append(':');
            } else {
                sb.append("00:");
            }
            if (millis >= 0) {
                long seconds = ((millis % hour) % minute) / SECOND_MS;
                if (seconds < 10) {
                    sb.append('0');
                }
                sb.append(seconds);
            }
            return sb.toString();
        }
        throw new IllegalArgumentException("time must bigger than 0");
    }

    public static String formatDate(long millis) {
        // SimpleDateFormat uses the default time zone, so the day shown depends on the device's
        // zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    public static String formatSize(double size) {
        DecimalFormat value = (DecimalFormat) DECIMAL_FORMAT.get();
        if (value == null) {
            value = (DecimalFormat) DECIMAL_FORMAT.get();
        }
        StringBuilder sb = new StringBuilder();
        // Thresholds are powers of 1024 and are compared strictly. Exactly 1024 prints 1024B, and
        // 1536 is formatted as 1536/1024 = 1.5 followed by KB. Below 1024, the int cast cuts off
        // any fraction.
        if (size <= 0.0d) {
            sb.append("0KB");
        } else if (size > 1.073741824E9d) {
            sb.append(value.format(size / 1.073741824E9d));
            sb.append("GB");
        } else if (size > 1048576.0d) {
            sb.append(value.format(size / 1048576.0d));
            sb.append("MB");
        } else if (size > 1024.0d) {
            sb.append(value.format(size / 1024.0d));
            sb.append("KB");
        } else {
            sb.append((int) size);
            sb.append("B");
        }
        return sb.toString();
    }
}
