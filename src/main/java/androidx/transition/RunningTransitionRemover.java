package androidx.transition;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/**
 * Ends a scene root's transition record: once the transition ends it leaves the root's list of
 * running transitions and stops listening.
 */
public final class RunningTransitionRemover extends TransitionListenerAdapter {
    public final int kind;
    public final app.core.PreDrawTransitionStarter owner;
    public final ArrayMap runningTransitions;

    public RunningTransitionRemover(int kind, app.core.PreDrawTransitionStarter owner, ArrayMap runningTransitions) {
        this.kind = kind;
        this.owner = owner;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        ArrayList transitions = (ArrayList) this.runningTransitions.get(this.owner.sceneRoot);
        transitions.remove(transition);
        transition.removeListener(this);
    }
}
