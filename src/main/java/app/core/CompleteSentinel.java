package app.core;

import java.io.Serializable;

/** The completion marker of a lite notification; compared by identity. */
public final class CompleteSentinel implements Serializable {
    private static final long serialVersionUID = 1;

    @Override
    public final String toString() {
        return "Notification=>Completed";
    }
}
