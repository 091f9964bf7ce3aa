package app.core;

import android.app.Activity;
import android.content.Intent;

/** Dialog button action that starts the intent from the activity, for result code 2. */
public final class ActivityIntentAction extends DialogActionListener {
    public final Activity activity;
    public final Intent intent;

    public ActivityIntentAction(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void runAction() {
        if (intent != null) {
            activity.startActivityForResult(intent, 2);
        }
    }
}
