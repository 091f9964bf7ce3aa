/*
 * Supplies Notification.Builder instances to callers through implementations.
 */
package app.core;

import android.app.Notification;

public interface NotificationBuilderProvider {
    Notification.Builder createBuilder();
}
