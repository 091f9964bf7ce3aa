package app.core;

import android.view.View;

/**
 * Subclasses must handle readiness and state changes; attaching is ignored unless overridden.
 */
public abstract class ViewCallback {
    public void onViewAttached(View view) {
    }

    public abstract void onViewReady(View view);

    public abstract void onViewStateChanged(int state, View view);
}
