/*
 * A push handler built from a context and a PushMessage that always reports itself as unavailable.
 */
package app.core;

import android.content.Context;

public final class ContextDelegate
        extends BasePushHandler {

    public ContextDelegate(Context context, PushMessage message) {
        super(context, message);
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }
}
