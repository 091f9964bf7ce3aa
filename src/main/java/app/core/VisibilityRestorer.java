/*
 * Transition listener that acts only when a transition ends. It detaches itself, hides one view
 * and makes every view in a list visible. The other callbacks do nothing.
 */
package app.core;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class VisibilityRestorer
implements Transition.TransitionListener {
    public final View mView;
    public final ArrayList<View> mVisibleViews;

    public VisibilityRestorer(View view, ArrayList<View> arrayList) {
        this.mView = view;
        this.mVisibleViews = arrayList;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Detaching first means the swap runs only once, even if the transition is reused.
        transition.removeListener(this);
        // 8 is View.GONE.
        this.mView.setVisibility(8);
        ArrayList<View> views = this.mVisibleViews;
        int size = views.size();
        int index = 0;
        while (index < size) {
            // 0 is View.VISIBLE. The size is read once before the loop, so the list should not
            // change while it runs.
            views.get(index).setVisibility(0);
            ++index;
        }
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }
}
