package app.core;

import android.app.Activity;

/**
 * Something that shows its guide over an activity.
 */
public interface ContextCompatHelper {
    void showGuide(Activity activity);
}
