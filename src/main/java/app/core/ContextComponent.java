package app.core;

import android.content.Context;

/**
 * The component built on the context that a provider hands out.
 */
public final class ContextComponent {
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
