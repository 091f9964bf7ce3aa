package app.core;

import android.content.Context;

/**
 * A component built from its source and config, bound to the application context.
 */
public final class ContextualComponent {
    public final ComponentSource source;
    public final ComponentConfig config;
    public final Context context;

    public ContextualComponent(ComponentSource source, ComponentConfig config, Context context) {
        this.source = source;
        this.config = config;
        this.context = context;
    }
}
