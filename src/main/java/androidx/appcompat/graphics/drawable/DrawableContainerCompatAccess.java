package androidx.appcompat.graphics.drawable;

import android.content.res.Resources;

/**
 * Opens DrawableContainerCompat and its constant state, which the library keeps package-private,
 * to drawable containers outside this package.
 */
public abstract class DrawableContainerCompatAccess extends DrawableContainerCompat {
    protected final void applyConstantState(StateAccess state) {
        setConstantState(state);
    }

    public abstract static class StateAccess extends DrawableContainerState {
        protected StateAccess(StateAccess source, DrawableContainerCompatAccess owner, Resources res) {
            super(source, owner, res);
        }

        protected final int capacity() {
            return getCapacity();
        }

        /** Makes the state's own arrays safe to change apart from the state it was copied from. */
        public abstract void mutateState();

        @Override
        void mutate() {
            mutateState();
        }
    }
}
