/*
 * Single-instance enum carrying a shared AtomicReference that starts out holding null.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public enum NullableHolder implements Marker12 {

    INSTANCE;

    public static final AtomicReference holder = new AtomicReference<>(null);

    private NullableHolder() {
    }
}
