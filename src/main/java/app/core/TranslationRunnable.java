/*
 * Deferred step that sets an ActionMenuView's horizontal translation to the offset
 * BottomAppBarAccess computes from the bar, the menu view, the mode and the flag. The inputs are
 * fixed at construction, but the offset is computed only when run executes.
 */
package app.core;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarAccess;

public final class TranslationRunnable implements Runnable {

    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int mode;
    public final boolean flag;

    public TranslationRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.mode = i;
        this.flag = z;
    }

    @Override
    public final void run() {
        ActionMenuView actionMenuView = this.menuView;
        // Only translationX changes; the view's layout position and other properties are
        // untouched.
        actionMenuView.setTranslationX(BottomAppBarAccess.getActionMenuViewTranslationX(this.bar, actionMenuView, this.mode, this.flag));
    }
}
