package app.core;

import java.text.DecimalFormat;

/**
 * One DecimalFormat per thread, since DecimalFormat is not thread-safe; it prints at most two
 * decimals, for example 1.5 and 12.25.
 */
public final class ThreadLocalFormats extends ThreadLocal<DecimalFormat> {
    @Override
    protected DecimalFormat initialValue() {
        return new DecimalFormat("#.##");
    }
}
