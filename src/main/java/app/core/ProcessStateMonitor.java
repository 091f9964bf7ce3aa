package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the process is active (in use), read by the analytics event listener. */
public final class ProcessStateMonitor {
    public static final ProcessStateMonitor instance = new ProcessStateMonitor();
    public final AtomicBoolean active = new AtomicBoolean(false);
}
