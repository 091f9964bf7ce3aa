package app.core;

import android.content.Intent;

/**
 * Contract for handling an Intent with a boolean result, refreshing, and exposing a Router.
 */
public interface IntentHandler2 {
    boolean handleIntent(Intent intent);

    void update();

    Router getRouter();
}
