package app.core;

import app.core.uw2;

public abstract class SharedHolder {
    /**
     * One instance is created at class initialisation and shared by every caller.
     */
    public static final uw2 DEFAULT = new uw2();

    public static uw2 getDefault() {
        return DEFAULT;
    }
}
