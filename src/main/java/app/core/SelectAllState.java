/*
 * Value holder pairing a required bounds Rect with a mutable checked state that starts at 0 and an
 * optional listener; equals, hashCode and toString all cover the three fields.
 */
package app.core;

import android.graphics.Rect;

public final class SelectAllState {
    public final Rect bounds;
    /**
     * Mutable yet part of equals and hashCode, so changing it while the object is a hash key
     * breaks lookup.
     */
    public int checkedState;
    public final OnItemCheckListener stateListener;

    public SelectAllState(Rect rect, OnItemCheckListener onItemCheckListener) {
        // Only bounds is mandatory; the listener may be null, which hashCode treats as 0.
        if (rect == null) {
            RuntimeChecks.throwParameterIsNull("bounds");
            throw null;
        }
        this.checkedState = 0;
        this.bounds = rect;
        this.stateListener = onItemCheckListener;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectAllState)) {
            return false;
        }
        SelectAllState selectAllState = (SelectAllState) obj;
        return this.checkedState == selectAllState.checkedState && RuntimeChecks.areEqual(this.bounds, selectAllState.bounds) && RuntimeChecks.areEqual(this.stateListener, selectAllState.stateListener);
    }

    @Override
    public final int hashCode() {
        // Example: bounds hash 10, checkedState 1, no listener gives (10 + 31) * 31 + 0 = 1271.
        int hashCode = (this.bounds.hashCode() + (this.checkedState * 31)) * 31;
        OnItemCheckListener onItemCheckListener = this.stateListener;
        return hashCode + (onItemCheckListener == null ? 0 : onItemCheckListener.hashCode());
    }

    @Override
    public final String toString() {
        return "SelectAllState(checkedState=" + this.checkedState + ", bounds=" + this.bounds + ", stateListener=" + this.stateListener + ")";
    }
}
