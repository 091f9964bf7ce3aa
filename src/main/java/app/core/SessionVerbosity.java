/*
 * Two session verbosity levels. size() returns the level: 0 for none and 1 for gauges and system
 * events.
 */
package app.core;

public enum SessionVerbosity implements Sized {
    SESSION_VERBOSITY_NONE(0),
    GAUGES_AND_SYSTEM_EVENTS(1);
    
    public final int level;

    private SessionVerbosity(int i) {
        this.level = i;
    }

    @Override
    public final int size() {
        return this.level;
    }
}
