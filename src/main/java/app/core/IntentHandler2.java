package app.core;

import android.content.Intent;

/**
 * Contract for an activity that can take an Intent into its mini player, reset the mini player,
 * and expose the controller that hosts it.
 */
public interface IntentHandler2 {
    boolean handleIntent2(Intent intent);

    void reset();

    MiniPlayerController getRouter();
}
