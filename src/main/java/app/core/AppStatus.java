package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Process-wide app state: pending is set while a start or switch is still under way. */
public final class AppStatus {
    public static final AppStatus instance = new AppStatus();
    public final AtomicBoolean pending = new AtomicBoolean();
}
