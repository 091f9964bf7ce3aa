package app.core;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

/**
 * Waits for a view's first window insets. Type 8 (the one BarHeights uses) takes the navigation
 * bar height from them, caches it on MotionAudioPlayerFragment and hands it to the callback.
 */
public final class Chain implements OnApplyWindowInsetsListener {
    public final int type;
    public final Object callback;
    public final Object view;

    public Chain(int type, Object callback, Object view) {
        this.type = type;
        this.callback = callback;
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The listener is removed first, so the callback runs once, with the first height seen.
        ViewCompat.setOnApplyWindowInsetsListener((View) view, null);
        int height = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        MotionAudioPlayerFragment.cachedLayoutHeight = Integer.valueOf(height);
        ((OneArgFunction) callback).invoke(Integer.valueOf(height));
        return insets;
    }
}
