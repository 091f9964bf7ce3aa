/*
 * Media list adapter built from a context that adds nothing to its parent.
 */
package app.core;

import android.content.Context;

public final class ContextWrapperCompat extends MediaListAdapter {
    public ContextWrapperCompat(Context context) {
        super(context);
    }
}
