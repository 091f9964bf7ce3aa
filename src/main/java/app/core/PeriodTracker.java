package app.core;

import java.util.ArrayList;

/** The media periods that the player has queued, oldest first; the last one is loading. */
public final class PeriodTracker {
    public final ArrayList periods = new ArrayList();
}
