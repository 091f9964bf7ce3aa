package app.core;

import androidx.lifecycle.Lifecycle;

/**
 * A lifecycle event, as a lifecycle registry dispatches it to its observers.
 */
public enum Event2 {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    /** The event that moves a lifecycle up into state, or null when no event does. */
    public static Event2 startEventFor(Lifecycle.State state) {
        switch (state) {
            case CREATED:
                return ON_CREATE;
            case STARTED:
                return ON_START;
            case RESUMED:
                return ON_RESUME;
            default:
                return null;
        }
    }

    /** The event that moves a lifecycle down out of state, or null when no event does. */
    public static Event2 stopEventFor(Lifecycle.State state) {
        switch (state) {
            case CREATED:
                return ON_DESTROY;
            case STARTED:
                return ON_STOP;
            case RESUMED:
                return ON_PAUSE;
            default:
                return null;
        }
    }
}
