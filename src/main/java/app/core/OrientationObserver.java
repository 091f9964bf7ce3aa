package app.core;

import android.app.Activity;

import kotlin.Unit;

/**
 * Applies an orientation setting to the activity; a null setting leaves it as it is.
 */
public final class OrientationObserver implements UnaryFunction {
    public final Activity activity;
    public final int kind;

    public OrientationObserver(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (value instanceof Integer) {
            activity.setRequestedOrientation((Integer) value);
        }
        return Unit.INSTANCE;
    }
}
