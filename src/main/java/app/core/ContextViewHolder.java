/*
 * A MediaTagViewHolder that also keeps the Context passed in and returns it from getContext. Both
 * arguments must be non-null.
 */
package app.core;

import android.content.Context;
import android.view.View;

public final class ContextViewHolder extends MediaTagViewHolder {
    public final Context context;

    public ContextViewHolder(Context context, View view) {
        super(view);
        if (view == null) {
            RuntimeChecks.throwParameterIsNull("view");
            // If the helper ever returned, throw null would still stop construction with a
            // NullPointerException.
            throw null;
        }
        if (context == null) {
            RuntimeChecks.throwParameterIsNull("context");
            throw null;
        }
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }
}
