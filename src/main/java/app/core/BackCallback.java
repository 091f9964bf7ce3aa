package app.core;

import androidx.activity.BackEventCompat;

/**
 * Receives the steps of a predictive back gesture.
 */
public interface BackCallback {
    void onBackStarted(BackEventCompat backEvent);

    void onBackProgressed(BackEventCompat backEvent);

    void onBackInvoked();

    void onBackCancelled();
}
