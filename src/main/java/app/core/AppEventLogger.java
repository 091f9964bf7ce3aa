package app.core;

import android.os.Bundle;

/**
 * Receives the application events that the crash reporter logs as breadcrumbs.
 */
public interface AppEventLogger {
    void logAppEvent(Bundle params);
}
