/*
 * Immutable holder of a Context and two Clock instances, each set once by the constructor.
 */
package app.core;

import android.content.Context;

public final class ServiceBundle {
    public final Clock primaryCache;
    public final Clock secondaryCache;
    public final Context selectCache;

    public ServiceBundle(Context context, Clock clock2, Clock clock3) {
        this.selectCache = context;
        this.primaryCache = clock2;
        this.secondaryCache = clock3;
    }
}
