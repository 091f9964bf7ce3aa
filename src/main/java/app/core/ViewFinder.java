package app.core;

import android.view.View;

/**
 * Finds the views of a fragment's container.
 */
public abstract class ViewFinder {
    public abstract View findViewById(int id);

    public abstract boolean isAttached();
}
