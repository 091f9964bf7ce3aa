/*
 * Supplies a new "yyyy-MM-dd HH:mm" formatter on every call. Locale.US keeps digits and separators
 * fixed whatever the device locale, and a fresh instance avoids sharing a non-thread-safe
 * SimpleDateFormat.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DateFormatFactory extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final DateFormatFactory FORMATTER_FACTORY = new DateFormatFactory(0);

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    }

    public DateFormatFactory(int i) {
        super(i);
    }
}
