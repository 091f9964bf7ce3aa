package app.core;

import android.content.Context;

/**
 * A module that hands out a context; kind (also read as variant) tells the modules built from
 * the same class apart.
 */
public final class AppContextFactory {
    public final Context context;
    public final int kind;
    public final int variant;

    public AppContextFactory(Context context) {
        this(context, 0);
    }

    public AppContextFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.variant = kind;
    }
}
