/*
 * Keeps the current fill colour and shape model in a ShapeState as well as in the drawable;
 * setFill and the overridden setShapeAppearanceModel update both.
 */
package app.core;

import android.content.res.ColorStateList;

/**
 * The badge's shape drawable: keeps its fill and its model where the badge reads them back.
 */
public final class BadgeShapeDrawable extends Animation2 {
    public final ShapeState shapeState;

    public BadgeShapeDrawable(ShapeAppearanceModel model) {
        super(model);
        this.shapeState = new ShapeState();
        // The super call already took the model, but shapeState only exists from here on, so it
        // records the model now.
        this.shapeState.shapeAppearanceModel = model;
    }

    public final void setFill(ColorStateList fillColor) {
        this.shapeState.fillColor = fillColor;
        setFillColor(fillColor);
    }

    @Override
    public final void setShapeAppearanceModel(ShapeAppearanceModel model) {
        super.setShapeAppearanceModel(model);
        this.shapeState.shapeAppearanceModel = model;
    }

    public static final class ShapeState {
        public ColorStateList fillColor;
        public ShapeAppearanceModel shapeAppearanceModel;
    }
}
