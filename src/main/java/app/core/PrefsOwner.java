package app.core;

import android.content.SharedPreferences;

/**
 * A context whose getSharedPreferences is routed elsewhere, and that still opens the platform's
 * own preference file on request.
 */
public interface PrefsOwner {
    SharedPreferences openSharedPreferences(int mode, String name);
}
