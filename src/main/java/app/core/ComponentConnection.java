package app.core;

import android.content.ComponentName;

/**
 * Subclasses handle connect, disconnect and binding-died events for one componentName.
 */
public abstract class ComponentConnection {
    final ComponentName componentName;

    public ComponentConnection(final ComponentName componentName) {
        this.componentName = componentName;
    }

    public abstract void onServiceConnected();

    public abstract void onServiceDisconnected();

    public abstract void onBindingDied();
}
