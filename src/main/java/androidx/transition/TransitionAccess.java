/*
 * Opens package-private and private parts of Transition and TransitionManager to outside code. It
 * uses direct access where the package allows it, and reflection for private fields and the static
 * getRunningAnimators method. Besides plain forwarding, it converts a transition's captured value
 * maps into the app's PrivacyManager form, and a running animator's info record into
 * RunningAnimationInfo. Every reflective lookup wraps its failure in IllegalStateException.
 */
package androidx.transition;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * Reaches the running animators and the listeners of a Transition, which the library keeps
 * package-private and private.
 */
public final class TransitionAccess {
    private TransitionAccess() {
    }

    public static ArrayList<Animator> getCurrentAnimators(Transition transition) {
        return transition.mCurrentAnimators;
    }

    /** The transition's listeners, or null before one was added. */
    public static ArrayList getListeners(Transition transition) {
        try {
            // The field is looked up on Transition.class, so this works for any subclass, and it
            // is read afresh on each call.
            java.lang.reflect.Field field = Transition.class.getDeclaredField("mListeners");
            field.setAccessible(true);
            return (ArrayList) field.get(transition);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ArrayList getPendingTransitions() {
        // This list is static, so it is shared by all transitions rather than held per instance.
        return TransitionManager.sPendingTransitions;
    }

    public static androidx.collection.ArrayMap getRunningTransitions() {
        return TransitionManager.getRunningTransitions();
    }

    public static androidx.collection.ArrayMap getRunningAnimators() {
        try {
            java.lang.reflect.Method method = Transition.class.getDeclaredMethod("getRunningAnimators");
            method.setAccessible(true);
            // getRunningAnimators is static, so invoke is given a null receiver.
            return (androidx.collection.ArrayMap) method.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void captureValues(Transition transition, android.view.ViewGroup sceneRoot, boolean start) {
        transition.captureValues(sceneRoot, start);
    }

    public static void clearValues(Transition transition, boolean start) {
        transition.clearValues(start);
    }

    public static boolean isValidTarget(Transition transition, android.view.View target) {
        return transition.isValidTarget(target);
    }

    public static TransitionValues getMatchedTransitionValues(Transition transition, android.view.View view, boolean viewInStart) {
        return transition.getMatchedTransitionValues(view, viewInStart);
    }

    public static void runAnimators(Transition transition) {
        transition.runAnimators();
    }

    public static ArrayList getStartValuesList(Transition transition) {
        // Returns the transition's own list object, and the setters below replace that reference.
        return (ArrayList) read(transition, "mStartValuesList");
    }

    public static ArrayList getEndValuesList(Transition transition) {
        return (ArrayList) read(transition, "mEndValuesList");
    }

    public static void setStartValuesList(Transition transition, ArrayList list) {
        write(transition, "mStartValuesList", list);
    }

    public static void setEndValuesList(Transition transition, ArrayList list) {
        write(transition, "mEndValuesList", list);
    }

    public static int[] getMatchOrder(Transition transition) {
        // The match order is returned as the array itself, so changes to it affect the transition.
        return (int[]) read(transition, "mMatchOrder");
    }

    /** A copy of the transition's captured start or end values, in the app's form of the four lookup maps. */
    public static app.core.PrivacyManager getValues(Transition transition, boolean start) {
        // The start flag picks between the captured start maps and end maps.
        TransitionValuesMaps maps = (TransitionValuesMaps) read(transition, start ? "mStartValues" : "mEndValues");
        // The copy's slots are filled in order: primary takes the view map, secondary the id map,
        // tasks the item-id map and quaternary the name map.
        app.core.PrivacyManager copy = new app.core.PrivacyManager(3);
        ((app.core.MediaMap) copy.primary).putAll((androidx.collection.SimpleArrayMap) maps.mViewValues);
        android.util.SparseArray ids = (android.util.SparseArray) copy.secondary;
        // The id values are copied entry by entry with keyAt and valueAt, so the result is a new
        // map, but the TransitionValues objects inside are the same instances.
        for (int i = 0; i < maps.mIdValues.size(); i++) {
            ids.put(maps.mIdValues.keyAt(i), maps.mIdValues.valueAt(i));
        }
        androidx.collection.LongSparseArray itemIds = (androidx.collection.LongSparseArray) copy.tasks;
        // The item-id values are copied the same way, keyed by long ids.
        for (int i = 0; i < maps.mItemIdValues.size(); i++) {
            itemIds.put(maps.mItemIdValues.keyAt(i), maps.mItemIdValues.valueAt(i));
        }
        ((app.core.MediaMap) copy.quaternary).putAll((androidx.collection.SimpleArrayMap) maps.mNameValues);
        return copy;
    }

    /** Creates the animators from the transition's own captured values and matched lists. */
    public static void createAnimators(Transition transition, android.view.ViewGroup sceneRoot, Object startValues, Object endValues,
            ArrayList startValuesList, ArrayList endValuesList) {
        // Both value maps are read from the transition's mStartValues and mEndValues fields, while
        // the two lists are passed through as given.
        transition.createAnimators(sceneRoot, (TransitionValuesMaps) read(transition, "mStartValues"),
                (TransitionValuesMaps) read(transition, "mEndValues"), startValuesList, endValuesList);
    }

    /** The app's view of a running animator's record: its view, window, transition and values. */
    public static app.core.RunningAnimationInfo toRunningAnimationInfo(Object info) {
        // A missing record maps to null rather than to an empty info.
        if (info == null) {
            return null;
        }
        // The window id may be null, and it is wrapped only when present, so the info carries null
        // otherwise.
        android.view.WindowId windowId = (android.view.WindowId) readInfo(info, "mWindowId");
        return new app.core.RunningAnimationInfo((android.view.View) readInfo(info, "mView"),
                windowId == null ? null : new app.core.WindowIdWrapper(windowId),
                (Transition) readInfo(info, "mTransition"), (TransitionValues) readInfo(info, "mValues"));
    }

    private static Object readInfo(Object info, String name) {
        try {
            // The lookup uses the record's runtime class, so it finds only fields declared on that
            // class itself, not on a superclass.
            java.lang.reflect.Field field = info.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(info);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Transition transition, String name) {
        try {
            // Looking up on Transition.class reaches fields declared by Transition whatever
            // subclass the instance is.
            java.lang.reflect.Field field = Transition.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(transition);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Transition transition, String name, Object value) {
        try {
            java.lang.reflect.Field field = Transition.class.getDeclaredField(name);
            field.setAccessible(true);
            // This replaces the field's value outright; nothing is merged with the old list.
            field.set(transition, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
