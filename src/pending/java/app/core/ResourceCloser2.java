package app.core;

import app.core.ag3;
import app.core.yf3;
import app.core.z55;

/**
 * Single-instance closer: c casts to z55 and calls f, so any other type throws ClassCastException.
 */
public enum ResourceCloser2 implements yf3 {
    INSTANCE;

    public static final ag3 CLOSER_FACTORY = ag3.m(INSTANCE);

    @Override
    public final void call(Object obj) {
        ((z55) obj).f();
    }
}
