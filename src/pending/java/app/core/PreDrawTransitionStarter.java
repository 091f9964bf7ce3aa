package app.core;

import androidx.collection.LongSparseArray;
import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Starts a transition on the first pre-draw of its scene root and cancels it if the root detaches
 * first; both listener roles share one instance.
 */
public final class PreDrawTransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public Transition transition;
    public ViewGroup sceneRoot;

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Unregister both listeners first so this runs at most once, whatever happens below.
        this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.sceneRoot.removeOnAttachStateChangeListener(this);
        ArrayList pending = SceneTransitionManager.pendingTransitions;
        ViewGroup viewGroup = this.sceneRoot;
        // A root absent from the pending list was already handled elsewhere, so nothing starts
        // here; returning true still lets the frame draw.
        if (!pending.remove(viewGroup)) {
            return true;
        }
        IndexedMap runningTransitions = SceneTransitionManager.getRunningTransitions();
        ArrayList currentTransitions = (ArrayList) runningTransitions.getOrDefault(viewGroup, null);
        ArrayList previousRunning = null;
        // The per-root list is created on first use and kept in the shared map for later starters.
        if (currentTransitions == null) {
            currentTransitions = new ArrayList();
            runningTransitions.put(viewGroup, currentTransitions);
        } else if (currentTransitions.size() > 0) {
            // Copy is taken before the new transition is added, so the loop below only reaches the
            // earlier ones.
            previousRunning = new ArrayList(currentTransitions);
        }
        Transition transition = this.transition;
        currentTransitions.add(transition);
        transition.a(new androidx.transition.a_2(2, this, runningTransitions));
        transition.h(viewGroup, false);
        if (previousRunning != null) {
            Iterator it = previousRunning.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).y(viewGroup);
            }
        }
        // N and O are parallel lists: index k pairs a start value with an end value, and either
        // side may be null.
        transition.N = new ArrayList();
        transition.O = new ArrayList();
        PrivacyManager startMaps = transition.J;
        PrivacyManager endMaps = transition.K;
        // Copies, so removing matched views never changes the captured maps themselves.
        IndexedMap unmatchedStart = new MediaMap((MediaMap) startMaps.primary);
        IndexedMap unmatchedEnd = new MediaMap((MediaMap) endMaps.primary);
        int i = 0;
        // Passes run in the order given by M; a view matched by an earlier pass is gone from the
        // unmatched maps and cannot match again.
        while (true) {
            int[] matchOrder = transition.M;
            if (i >= matchOrder.length) {
                break;
            }
            int match = matchOrder[i];
            if (match != 1) {
                if (match != 2) {
                    if (match != 3) {
                        // Pairs views stored under the same long key in both maps.
                        if (match == 4) {
                            LongSparseArray startItems = (LongSparseArray) startMaps.tasks;
                            LongSparseArray endItems = (LongSparseArray) endMaps.tasks;
                            int count = startItems.size();
                            for (int j = 0; j < count; j++) {
                                View startView = (View) startItems.valueAt(j);
                                if (startView != null && transition.t(startView)) {
                                    View endView = (View) endItems.get(startItems.keyAt(j), null);
                                    if (endView != null && transition.t(endView)) {
                                        TransitionValues startValues = (TransitionValues) unmatchedStart.getOrDefault(startView, null);
                                        TransitionValues endValues = (TransitionValues) unmatchedEnd.getOrDefault(endView, null);
                                        if (startValues != null && endValues != null) {
                                            transition.N.add(startValues);
                                            transition.O.add(endValues);
                                            unmatchedStart.remove(startView);
                                            unmatchedEnd.remove(endView);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Pairs views stored under the same int key in both maps.
                        SparseArray startIds = (SparseArray) startMaps.secondary;
                        SparseArray endIds = (SparseArray) endMaps.secondary;
                        int size = startIds.size();
                        for (int j = 0; j < size; j++) {
                            View startView = (View) startIds.valueAt(j);
                            if (startView != null && transition.t(startView)) {
                                View endView = (View) endIds.get(startIds.keyAt(j));
                                if (endView != null && transition.t(endView)) {
                                    TransitionValues startValues = (TransitionValues) unmatchedStart.getOrDefault(startView, null);
                                    TransitionValues endValues = (TransitionValues) unmatchedEnd.getOrDefault(endView, null);
                                    if (startValues != null && endValues != null) {
                                        transition.N.add(startValues);
                                        transition.O.add(endValues);
                                        unmatchedStart.remove(startView);
                                        unmatchedEnd.remove(endView);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Pairs views stored under the same map key in both maps.
                    IndexedMap startNames = (MediaMap) startMaps.pending;
                    IndexedMap endNames = (MediaMap) endMaps.pending;
                    int count = startNames.size();
                    for (int j = 0; j < count; j++) {
                        View startView = (View) startNames.valueAt(j);
                        if (startView != null && transition.t(startView)) {
                            View endView = (View) endNames.getOrDefault(startNames.keyAt(j), null);
                            if (endView != null && transition.t(endView)) {
                                TransitionValues startValues = (TransitionValues) unmatchedStart.getOrDefault(startView, null);
                                TransitionValues endValues = (TransitionValues) unmatchedEnd.getOrDefault(endView, null);
                                if (startValues != null && endValues != null) {
                                    transition.N.add(startValues);
                                    transition.O.add(endValues);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                }
            } else {
                // Pairs a view with itself; walks backwards because removeAt(j) shifts the later
                // entries down.
                for (int j = unmatchedStart.size() - 1; j >= 0; j--) {
                    View view = (View) unmatchedStart.keyAt(j);
                    if (view != null && transition.t(view)) {
                        TransitionValues endValues = (TransitionValues) unmatchedEnd.remove(view);
                        if (endValues != null && transition.t(endValues.view)) {
                            TransitionValues startValues = (TransitionValues) unmatchedStart.removeAt(j);
                            transition.N.add(startValues);
                            transition.O.add(endValues);
                        }
                    }
                }
            }
            i++;
        }
        // Leftover start values get a null end, and leftover end values a null start, so N and O
        // stay the same length.
        for (int j = 0; j < unmatchedStart.size(); j++) {
            TransitionValues startValues = (TransitionValues) unmatchedStart.valueAt(j);
            if (transition.t(startValues.view)) {
                transition.N.add(startValues);
                transition.O.add(null);
            }
        }
        for (int j = 0; j < unmatchedEnd.count; j++) {
            TransitionValues endValues = (TransitionValues) unmatchedEnd.valueAt(j);
            if (transition.t(endValues.view)) {
                transition.O.add(endValues);
                transition.N.add(null);
            }
        }
        // Walks backwards because entries may be removed from this map during the loop.
        IndexedMap runningAnimators = Transition.p();
        int animatorCount = runningAnimators.count;
        ViewCompatImpl impl = AnimatorUtils.impl;
        WindowId windowId = viewGroup.getWindowId();
        for (int j = animatorCount - 1; j >= 0; j--) {
            Animator animator = (Animator) runningAnimators.keyAt(j);
            if (animator != null) {
                RunningAnimationInfo runningAnimationInfo = (RunningAnimationInfo) runningAnimators.getOrDefault(animator, null);
                if (runningAnimationInfo != null) {
                    View animatedView = runningAnimationInfo.view;
                    if (animatedView != null) {
                        WindowIdBase windowIdRef = runningAnimationInfo.windowIdRef;
                        // Only animators whose recorded window matches this scene root's window
                        // are considered.
                        if (windowIdRef instanceof WindowIdWrapper && ((WindowIdWrapper) windowIdRef).windowId.equals(windowId)) {
                            TransitionValues startValues = transition.r(animatedView, true);
                            TransitionValues endValues = transition.o(animatedView, true);
                            // Falls back to the captured end map when neither lookup finds the
                            // view.
                            if (startValues == null && endValues == null) {
                                endValues = (TransitionValues) ((MediaMap) transition.K.primary).getOrDefault(animatedView, null);
                            }
                            if ((startValues != null || endValues != null) && runningAnimationInfo.transition.s(runningAnimationInfo.values, endValues)) {
                                // An animator that never started is just dropped from the map; one
                                // that is running or started is cancelled instead.
                                if (!animator.isRunning() && !animator.isStarted()) {
                                    runningAnimators.remove(animator);
                                } else {
                                    animator.cancel();
                                }
                            }
                        }
                    }
                }
            }
        }
        transition.l(viewGroup, transition.J, transition.K, transition.N, transition.O);
        transition.z();
        // Returning true lets the current frame draw.
        return true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.sceneRoot.removeOnAttachStateChangeListener(this);
        ArrayList pending = SceneTransitionManager.pendingTransitions;
        ViewGroup viewGroup = this.sceneRoot;
        pending.remove(viewGroup);
        ArrayList currentTransitions = (ArrayList) SceneTransitionManager.getRunningTransitions().getOrDefault(viewGroup, null);
        if (currentTransitions != null && currentTransitions.size() > 0) {
            Iterator it = currentTransitions.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).y(viewGroup);
            }
        }
        this.transition.i(true);
    }
}
