package app.core;

import android.graphics.Canvas;

/**
 * The ripple layer where no RippleDrawable is used: the shape in its tint, drawn while the host is
 * enabled and pressed or focused.
 */
public final class MaskShapeDrawable extends Animation2 {
    public boolean drawRipple;

    public MaskShapeDrawable(ShapeAppearanceModel model) {
        super(model);
    }

    @Override
    public final boolean isStateful() {
        return true;
    }

    @Override
    public final boolean onStateChange(int[] state) {
        boolean changed = super.onStateChange(state);
        boolean enabled = false;
        boolean pressed = false;
        for (int s : state) {
            if (s == android.R.attr.state_enabled) {
                enabled = true;
            } else if (s == android.R.attr.state_pressed || s == android.R.attr.state_focused) {
                pressed = true;
            }
        }
        boolean draw = enabled && pressed;
        if (draw != this.drawRipple) {
            this.drawRipple = draw;
            changed = true;
        }
        return changed;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.drawRipple) {
            super.draw(canvas);
        }
    }
}
