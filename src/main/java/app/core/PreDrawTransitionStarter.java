/*
 * Starts a pending scene transition when the scene root is about to draw. The class is registered
 * as both a pre-draw listener and an attach-state listener on sceneRoot, and either callback
 * removes both registrations. onPreDraw claims the root from
 * SceneTransitionManager.pendingTransitions and records the transition as running on it. It then
 * captures end values, resumes transitions already running there, and pairs start and end values
 * view by view. Finally it cancels conflicting animators in the same window and creates and runs
 * the animators. If the root detaches first, onViewDetachedFromWindow drops the pending entry,
 * resumes running transitions and clears the captured start values.
 */
package app.core;

import androidx.collection.LongSparseArray;
import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import androidx.collection.ArrayMap;
import androidx.transition.Transition;
import androidx.transition.TransitionAccess;
import androidx.transition.TransitionValues;

import java.util.ArrayList;
import java.util.Iterator;

public final class PreDrawTransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * transition and sceneRoot must be assigned before either callback runs, since every callback
     * dereferences them.
     */
    public Transition transition;
    public ViewGroup sceneRoot;

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Both registrations are removed first so the work runs only once, although pre-draw fires
        // before every frame.
        this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.sceneRoot.removeOnAttachStateChangeListener(this);
        ArrayList pending = SceneTransitionManager.pendingTransitions;
        ViewGroup viewGroup = this.sceneRoot;
        // If the root is no longer pending (a detach, for example, already removed it), nothing
        // starts and returning true lets the frame draw.
        if (!pending.remove(viewGroup)) {
            return true;
        }
        ArrayMap runningTransitions = SceneTransitionManager.getRunningTransitions();
        // Transitions already running on the root are copied into previousRunning before the new
        // one is added, so the resume loop below skips the new transition.
        ArrayList currentTransitions = (ArrayList) runningTransitions.getOrDefault(viewGroup, null);
        ArrayList previousRunning = null;
        if (currentTransitions == null) {
            currentTransitions = new ArrayList();
            runningTransitions.put(viewGroup, currentTransitions);
        } else if (currentTransitions.size() > 0) {
            previousRunning = new ArrayList(currentTransitions);
        }
        Transition transition = this.transition;
        currentTransitions.add(transition);
        transition.addListener(new androidx.transition.RunningTransitionRemover(2, this, runningTransitions));
        // With the start flag false this records the end state of the views under the root, the
        // side the matching below uses as end values.
        TransitionAccess.captureValues(transition, viewGroup, false);
        if (previousRunning != null) {
            // Transitions that were running before this one are resumed only after the new end
            // values are captured.
            Iterator it = previousRunning.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).resume(viewGroup);
            }
        }
        // The start and end value lists are parallel: index k pairs a start value with an end value, and either
        // side may be null.
        TransitionAccess.setStartValuesList(transition, new ArrayList());
        TransitionAccess.setEndValuesList(transition, new ArrayList());
        PrivacyManager startMaps = TransitionAccess.getValues(transition, true);
        PrivacyManager endMaps = TransitionAccess.getValues(transition, false);
        // unmatchedStart and unmatchedEnd start from each side's primary view-to-values map and
        // lose entries as views are paired.
        ArrayMap unmatchedStart = new MediaMap((MediaMap) startMaps.primary);
        ArrayMap unmatchedEnd = new MediaMap((MediaMap) endMaps.primary);
        int i = 0;
        // Passes run in the transition's match order; a view matched by an earlier pass is gone from the
        // unmatched maps and cannot match again.
        while (true) {
            int[] matchOrder = TransitionAccess.getMatchOrder(transition);
            if (i >= matchOrder.length) {
                break;
            }
            // Code 1 pairs the same View found in both unmatched maps; codes 2, 3 and 4 pair the
            // views stored under equal keys in each side's quaternary, secondary and tasks lookups
            // respectively; any other code adds nothing.
            int match = matchOrder[i];
            if (match != 1) {
                if (match != 2) {
                    if (match != 3) {
                        if (match == 4) {
                            LongSparseArray startItems = (LongSparseArray) startMaps.tasks;
                            LongSparseArray endItems = (LongSparseArray) endMaps.tasks;
                            int count = startItems.size();
                            for (int j = 0; j < count; j++) {
                                View startView = (View) startItems.valueAt(j);
                                // Example: start item key 7 holds view A and end item key 7 holds
                                // view B; if both are valid targets and both still have unmatched
                                // values, A's start values and B's end values are appended at the
                                // same index and both views leave the unmatched maps.
                                if (startView != null && TransitionAccess.isValidTarget(transition, startView)) {
                                    View endView = (View) endItems.get(startItems.keyAt(j), null);
                                    if (endView != null && TransitionAccess.isValidTarget(transition, endView)) {
                                        TransitionValues startValues = (TransitionValues) unmatchedStart.getOrDefault(startView, null);
                                        TransitionValues endValues = (TransitionValues) unmatchedEnd.getOrDefault(endView, null);
                                        if (startValues != null && endValues != null) {
                                            TransitionAccess.getStartValuesList(transition).add(startValues);
                                            TransitionAccess.getEndValuesList(transition).add(endValues);
                                            unmatchedStart.remove(startView);
                                            unmatchedEnd.remove(endView);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        SparseArray startIds = (SparseArray) startMaps.secondary;
                        SparseArray endIds = (SparseArray) endMaps.secondary;
                        int size = startIds.size();
                        for (int j = 0; j < size; j++) {
                            View startView = (View) startIds.valueAt(j);
                            if (startView != null && TransitionAccess.isValidTarget(transition, startView)) {
                                View endView = (View) endIds.get(startIds.keyAt(j));
                                if (endView != null && TransitionAccess.isValidTarget(transition, endView)) {
                                    TransitionValues startValues = (TransitionValues) unmatchedStart.getOrDefault(startView, null);
                                    TransitionValues endValues = (TransitionValues) unmatchedEnd.getOrDefault(endView, null);
                                    if (startValues != null && endValues != null) {
                                        TransitionAccess.getStartValuesList(transition).add(startValues);
                                        TransitionAccess.getEndValuesList(transition).add(endValues);
                                        unmatchedStart.remove(startView);
                                        unmatchedEnd.remove(endView);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ArrayMap startNames = (MediaMap) startMaps.quaternary;
                    ArrayMap endNames = (MediaMap) endMaps.quaternary;
                    int count = startNames.size();
                    for (int j = 0; j < count; j++) {
                        View startView = (View) startNames.valueAt(j);
                        if (startView != null && TransitionAccess.isValidTarget(transition, startView)) {
                            View endView = (View) endNames.getOrDefault(startNames.keyAt(j), null);
                            if (endView != null && TransitionAccess.isValidTarget(transition, endView)) {
                                TransitionValues startValues = (TransitionValues) unmatchedStart.getOrDefault(startView, null);
                                TransitionValues endValues = (TransitionValues) unmatchedEnd.getOrDefault(endView, null);
                                if (startValues != null && endValues != null) {
                                    TransitionAccess.getStartValuesList(transition).add(startValues);
                                    TransitionAccess.getEndValuesList(transition).add(endValues);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                }
            } else {
                // Walks backward because removeAt shifts later entries; going down keeps the
                // indices still to visit valid.
                for (int j = unmatchedStart.size() - 1; j >= 0; j--) {
                    View view = (View) unmatchedStart.keyAt(j);
                    if (view != null && TransitionAccess.isValidTarget(transition, view)) {
                        // The end entry is removed before its view is checked, so an end view that
                        // fails the target check also drops out of unmatchedEnd, while the start
                        // view stays unmatched.
                        TransitionValues endValues = (TransitionValues) unmatchedEnd.remove(view);
                        if (endValues != null && TransitionAccess.isValidTarget(transition, endValues.view)) {
                            TransitionValues startValues = (TransitionValues) unmatchedStart.removeAt(j);
                            TransitionAccess.getStartValuesList(transition).add(startValues);
                            TransitionAccess.getEndValuesList(transition).add(endValues);
                        }
                    }
                }
            }
            i++;
        }
        // Leftover start values get a null end, and leftover end values a null start, so the two lists
        // stay the same length.
        for (int j = 0; j < unmatchedStart.size(); j++) {
            TransitionValues startValues = (TransitionValues) unmatchedStart.valueAt(j);
            if (TransitionAccess.isValidTarget(transition, startValues.view)) {
                TransitionAccess.getStartValuesList(transition).add(startValues);
                TransitionAccess.getEndValuesList(transition).add(null);
            }
        }
        for (int j = 0; j < unmatchedEnd.size(); j++) {
            TransitionValues endValues = (TransitionValues) unmatchedEnd.valueAt(j);
            if (TransitionAccess.isValidTarget(transition, endValues.view)) {
                TransitionAccess.getEndValuesList(transition).add(endValues);
                TransitionAccess.getStartValuesList(transition).add(null);
            }
        }
        // Running animators are now scanned: one counts only if its recorded window equals this
        // root's window and this transition has values for its view. Its owning transition must
        // then report that the new end values need a change.
        ArrayMap runningAnimators = TransitionAccess.getRunningAnimators();
        int animatorCount = runningAnimators.size();
        ViewCompatImpl impl = AnimatorUtils.impl;
        WindowId windowId = viewGroup.getWindowId();
        // Iterates backward because entries may be removed from runningAnimators along the way.
        for (int j = animatorCount - 1; j >= 0; j--) {
            Animator animator = (Animator) runningAnimators.keyAt(j);
            if (animator != null) {
                RunningAnimationInfo runningAnimationInfo = TransitionAccess.toRunningAnimationInfo(runningAnimators.getOrDefault(animator, null));
                if (runningAnimationInfo != null) {
                    View animatedView = runningAnimationInfo.view;
                    if (animatedView != null) {
                        WindowToken windowIdRef = runningAnimationInfo.windowIdRef;
                        if (windowIdRef instanceof WindowIdWrapper && ((WindowIdWrapper) windowIdRef).windowId.equals(windowId)) {
                            TransitionValues startValues = transition.getTransitionValues(animatedView, true);
                            TransitionValues endValues = TransitionAccess.getMatchedTransitionValues(transition, animatedView, true);
                            // When neither lookup finds values for the animated view, the end
                            // side's primary map is consulted directly.
                            if (startValues == null && endValues == null) {
                                endValues = (TransitionValues) ((MediaMap) TransitionAccess.getValues(transition, false).primary).getOrDefault(animatedView, null);
                            }
                            if ((startValues != null || endValues != null) && runningAnimationInfo.transition.isTransitionRequired(runningAnimationInfo.values, endValues)) {
                                // An animator that has neither started nor is running is just
                                // removed from the map; otherwise it is cancelled.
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
        // Animators are built from the paired lists, which are equal in length at this point.
        TransitionAccess.createAnimators(transition, viewGroup, startMaps, endMaps, TransitionAccess.getStartValuesList(transition), TransitionAccess.getEndValuesList(transition));
        TransitionAccess.runAnimators(transition);
        return true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Detaching before the first draw abandons the start: the listeners and the pending entry
        // go away so that no later pre-draw can run it.
        this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.sceneRoot.removeOnAttachStateChangeListener(this);
        ArrayList pending = SceneTransitionManager.pendingTransitions;
        ViewGroup viewGroup = this.sceneRoot;
        pending.remove(viewGroup);
        ArrayList currentTransitions = (ArrayList) SceneTransitionManager.getRunningTransitions().getOrDefault(viewGroup, null);
        // Transitions already running on the root are resumed, as onPreDraw would have done.
        if (currentTransitions != null && currentTransitions.size() > 0) {
            Iterator it = currentTransitions.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).resume(viewGroup);
            }
        }
        // With true, the start values captured for the transition that never started are
        // discarded.
        TransitionAccess.clearValues(this.transition, true);
    }
}
