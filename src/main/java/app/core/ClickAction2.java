package app.core;

import android.view.View;

/**
 * Runs after a row's entry animation. Kind 1 leaves the row fully shown in place, whatever state
 * the animation stopped in.
 */
public final class ClickAction2 implements Runnable {
    public final int kind;
    public final View view;

    public ClickAction2(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            this.view.setAlpha(1f);
            this.view.setTranslationY(0f);
        }
    }
}
