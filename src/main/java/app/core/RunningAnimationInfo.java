package app.core;

import android.view.View;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/** A running animator's record: the view it animates, the window it started in, its transition and start values. */
public final class RunningAnimationInfo {
    public final View view;
    public final WindowToken windowIdRef;
    public final Transition transition;
    public final TransitionValues values;

    public RunningAnimationInfo(View view, WindowToken windowIdRef, Transition transition, TransitionValues values) {
        this.view = view;
        this.windowIdRef = windowIdRef;
        this.transition = transition;
        this.values = values;
    }
}
