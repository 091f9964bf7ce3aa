/*
 * Serves as a base for drawables that pick one child by view state. StateListState keeps a
 * stateSets array indexed like the container's children. addStateDrawable stores a child and its
 * state set under the same index, and findStateIndex returns the first child whose set matches.
 * Subclasses choose what to show in onStateChange, which applyTheme re-runs with the current
 * state. mutate makes the state private once by calling mutateState.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.StateSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public abstract class StateListDrawableBase extends DrawableContainerBase {
    private StateListState constantState;
    private boolean mutated;

    public StateListDrawableBase(@Nullable StateListState state) {
        if (state != null) {
            // A null state leaves constantState unset until setConstantState is called.
            setConstantState(state);
        }
    }

    @RequiresApi(21)
    @Override
    public void applyTheme(@NonNull Resources.Theme theme) {
        super.applyTheme(theme);
        onStateChange(getState());
    }

    @Override
    public void setConstantState(@NonNull DrawableContainerBase.ContainerState constantState) {
        super.setConstantState(constantState);

        // A container state of another type still reaches the superclass but leaves
        // this.constantState unchanged.
        if (constantState instanceof StateListState) {
            this.constantState = (StateListState) constantState;
        }
    }

    /**
     * Builds a state spec from XML attributes. Each resolved attribute other than id and drawable
     * adds its resource id, positive when its boolean value is true and negated when false. For
     * example, pressed true and enabled false give [pressed, -enabled]. trimStateSet then cuts the
     * array to the number of entries filled.
     */
    public int[] extractStateAttributes(AttributeSet attributeSet) {
        int attrCount = attributeSet.getAttributeCount();
        int[] states = new int[attrCount];
        int validAttrs = 0;

        for (int i = 0; i < attrCount; i++) {
            int attrResourceId = attributeSet.getAttributeNameResource(i);

            if (attrResourceId != 0 && attrResourceId != android.R.attr.id && attrResourceId != android.R.attr.drawable) {
                int state = attributeSet.getAttributeBooleanValue(i, false) ? attrResourceId : -attrResourceId;
                states[validAttrs++] = state;
            }
        }
        return StateSet.trimStateSet(states, validAttrs);
    }

    @NonNull
    @Override
    public Drawable mutate() {
        // mutateState runs only once, and only when super.mutate returns this drawable.
        if (!mutated && super.mutate() == this) {
            constantState.mutateState();
            mutated = true;
        }
        return this;
    }

    @Override
    public abstract boolean onStateChange(@NonNull int[] stateSet);

    public abstract static class StateListState extends DrawableContainerBase.ContainerState {
        int[][] stateSets;

        public StateListState(StateListState source, StateListDrawableBase owner, Resources res) {
            super(source, owner, res);

            if (source != null) {
                // A copied state uses the same stateSets array reference as its source until
                // growArray replaces it.
                stateSets = source.stateSets;
            } else {
                stateSets = new int[getCapacity()][];
            }
        }

        public int findStateIndex(int[] stateSet) {
            int[][] sets = this.stateSets;
            int count = getChildCount();

            // The first matching entry wins, so earlier-added entries take priority. No match
            // returns -1.
            for (int i = 0; i < count; i++) {
                if (StateSet.stateSetMatches(sets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public abstract void mutateState();

        @Override
        public void growArray(int curSize, int nextSize) {
            super.growArray(curSize, nextSize);
            int[][] newStateSets = new int[nextSize][];
            // Only the first curSize entries are carried over, and the new slots start as null.
            System.arraycopy(stateSets, 0, newStateSets, 0, curSize);
            stateSets = newStateSets;
        }

        public int addStateDrawable(int[] stateSet, Drawable drawable) {
            int pos = addChild(drawable);
            // pos is the index addChild assigned, so stateSets[i] describes child i.
            stateSets[pos] = stateSet;
            return pos;
        }
    }
}
