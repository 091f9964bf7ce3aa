package app.core;

import java.util.Collections;
import java.util.List;

/** The track groups that the player currently offers, in renderer order. */
public final class TimelineHolder {
    public static final TimelineHolder EMPTY = new TimelineHolder(Collections.emptyList());

    public final List groups;

    public TimelineHolder(List groups) {
        this.groups = Collections.unmodifiableList(groups);
    }

    public final boolean isEmpty() {
        return this.groups.isEmpty();
    }
}
