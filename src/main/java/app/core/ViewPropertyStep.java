/*
 * Keyframe step that writes the computed value to one view property, chosen by kind. Kinds 0 to 8
 * set alpha, elevation, rotation, rotation X, rotation Y, scale X, scale Y, translation X and
 * translation Y in that order, and any other kind sets translation Z.
 */
package app.core;

import android.view.View;

public final class ViewPropertyStep extends BaseKeyframe {
    public final int kind;

    /**
     * kind is fixed at construction and cannot change afterwards.
     */
    public ViewPropertyStep(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final boolean evaluate(float f, long j, View view, AttributeReader attributeReader) {
        // The value computed for f and j is written straight to the view, and every kind returns
        // changed.
        switch (this.kind) {
            case 0:
                view.setAlpha(getValue(f, j, view, attributeReader));
                return changed;
            case 1:
                view.setElevation(getValue(f, j, view, attributeReader));
                return changed;
            case 2:
                view.setRotation(getValue(f, j, view, attributeReader));
                return changed;
            case 3:
                view.setRotationX(getValue(f, j, view, attributeReader));
                return changed;
            case 4:
                view.setRotationY(getValue(f, j, view, attributeReader));
                return changed;
            case 5:
                view.setScaleX(getValue(f, j, view, attributeReader));
                return changed;
            case 6:
                view.setScaleY(getValue(f, j, view, attributeReader));
                return changed;
            case 7:
                view.setTranslationX(getValue(f, j, view, attributeReader));
                return changed;
            case 8:
                view.setTranslationY(getValue(f, j, view, attributeReader));
                return changed;
            // Any kind above 8, or a negative kind, ends up here and sets translation Z.
            default:
                view.setTranslationZ(getValue(f, j, view, attributeReader));
                return changed;
        }
    }
}
