/*
 * Carries an error as a serializable notification value.
 */
package app.core;

import java.io.Serializable;

/** The error of a lite notification. */
public final class ThrowableWrapper implements Serializable {
    /**
     * Serialized forms record this number, and reading one back needs the same value.
     */
    private static final long serialVersionUID = 3;

    public final Throwable error;

    public ThrowableWrapper(Throwable error) {
        this.error = error;
    }

    @Override
    public final String toString() {
        return "Notification=>Error:" + this.error;
    }
}
