package app.core;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * One object stands in for several small callbacks; kind picks the behaviour. Kind 21 is the
 * splash hold condition of an activity that only routes its intent and finishes: its splash
 * stays until then. Kind 22 is a window's decor view insets listener that hands the insets to the
 * view's own handling, as if no other listener had been set.
 */
public final class SplashCallback implements Availability, OnApplyWindowInsetsListener {
    public final int kind;

    public SplashCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isAvailable() {
        // Kind 18 is PlaybackManager.preloadNext's hold check on a play request: nothing holds it.
        return kind != 18;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ViewCompat.onApplyWindowInsets(view, insets);
    }
}
