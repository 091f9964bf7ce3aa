/*
 * Singleton supplier that returns the current value of a string flag.
 */
package app.core;

import java.util.List;

public final class TextLabelSupplier implements Supplier2 {
    public static final TextLabelSupplier INSTANCE = new TextLabelSupplier();

    @Override
    public final Object get() {
        List keys = ConfigKeys.keys;
        ((MeasurementFlags4) DefaultScheduler.INSTANCE.get()).getClass();
        // The getClass call above throws NullPointerException if DefaultScheduler yields null; a
        // non-String flag value throws ClassCastException.
        return (String) MeasurementFlags4.stringFlag.read();
    }
}
