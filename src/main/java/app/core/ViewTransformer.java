package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * A stand-in view drawn in place of another during a transition.
 */
public interface ViewTransformer {
    void apply(View view, ViewGroup viewGroup);

    void setVisibility(int visibility);
}
