/*
 * Acts as a dialog action that starts the stored intent from the activity for a result with
 * request code 2. A null intent makes the action do nothing.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityAction extends DialogActionListener {
    public final Activity activity;
    public final Intent intent;

    public StartActivityAction(Intent intent, Activity activityHost) {
        this.intent = intent;
        this.activity = activityHost;
    }

    @Override
    public final void runAction() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, 2);
        }
    }
}
