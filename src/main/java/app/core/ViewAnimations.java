package app.core;

import android.view.View;

/**
 * Entry animations of list rows.
 */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    /** Fades the row in while it rises a quarter of its height; endAction runs when it ends. */
    public static void animate(View view, Runnable endAction) {
        view.setAlpha(0f);
        view.setTranslationY(view.getHeight() / 4f);
        view.animate().alpha(1f).translationY(0f).setDuration(300L).withEndAction(endAction).start();
    }
}
