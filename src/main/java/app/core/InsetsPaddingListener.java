package app.core;

import android.view.View;

/**
 * Given the navigation bar height, reserves it as the view's bottom padding.
 */
public final class InsetsPaddingListener implements OneArgFunction {
    public final int kind;
    public final View view;

    public InsetsPaddingListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object height) {
        this.view.setPadding(0, 0, 0, ((Number) height).intValue());
        return null;
    }
}
