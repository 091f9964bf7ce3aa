/*
 * Looks up integer resource identifiers by string key within a given Context.
 */
package app.core;

import android.content.Context;

public interface ResourceLookup {
    int findIdentifier(Context context, String key);

    int resolveIdentifier(Context context, String key, boolean flag);
}
