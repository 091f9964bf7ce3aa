package app.core;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Applies window insets to a view, given a copy of the padding the view had when the listener
 * was installed.
 */
public interface InsetsHandler {
    WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, PaddingState initialPadding);
}
