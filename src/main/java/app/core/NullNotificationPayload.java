/*
 * Serializable placeholder whose toString always prints Notification=>NULL.
 */
package app.core;

import java.io.Serializable;

public final class NullNotificationPayload implements Serializable {
    private static final long serialVersionUID = 2;

    @Override
    public final String toString() {
        return "Notification=>NULL";
    }
}
