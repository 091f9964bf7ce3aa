/*
 * Stand-in for Firebase Remote Config's metadata client (firebase-config is not served): the
 * preferences that hold the fetch settings.
 */
package app.core;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences preferences;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
