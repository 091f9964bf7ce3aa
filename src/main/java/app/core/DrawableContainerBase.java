package app.core;

import android.content.res.Resources;

import androidx.appcompat.graphics.drawable.DrawableContainerCompatAccess;

/**
 * A drawable that shows one of its children at a time, with the children kept in a shared
 * constant state.
 */
public abstract class DrawableContainerBase extends DrawableContainerCompatAccess {
    public void setConstantState(ContainerState constantState) {
        applyConstantState(constantState);
    }

    public abstract static class ContainerState extends DrawableContainerCompatAccess.StateAccess {
        public ContainerState(ContainerState source, DrawableContainerBase owner, Resources res) {
            super(source, owner, res);
        }

        public int getCapacity() {
            return capacity();
        }
    }
}
