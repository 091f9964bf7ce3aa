package app.core;

import com.google.android.material.bottomappbar.BottomAppBarAccess;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Ends the bar's fab move once the fab is shown again at its new place.
 */
public final class FabVisibilityCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final FabTranslationListener listener;

    public FabVisibilityCallback(FabTranslationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onShown(FloatingActionButton fab) {
        BottomAppBarAccess.dispatchAnimationEnd(this.listener.bottomAppBar);
    }
}
