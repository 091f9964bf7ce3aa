/*
 * Zero-argument function that stores a context, name, callback and force flag. When invoked, it
 * asks the privacy folder to request access with them and returns Unit. Construction does nothing
 * else, so the request happens only on invoke.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class StorageCleanupAction extends Lambda implements Function0 {
    public final Context context;
    public final boolean force;
    public final OneArgFunction callback;
    public final String name;

    public StorageCleanupAction(final Context context, final String name, final OneArgFunction function, final boolean force) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.force = force;
        this.context = context;
        this.name = name;
        this.callback = function;
    }

    @Override
    public final Object invoke() {
        final String tag = PrivacyFolder.TAG;
        PrivacyFolder.requestAccess(this.context, this.name, this.callback, this.force);
        return Unit.INSTANCE;
    }
}
