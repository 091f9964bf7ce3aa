package app.core;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class InsetsHelper2 {

    /**
     * Feeds padding in as system window insets. padding ends up with what remains after the view
     * consumes its part, and margin receives the part applied locally. WindowInsets.Builder needs
     * API 29.
     */
    @DoNotInline
    public static void applyInsets(@NonNull View view, @NonNull Rect padding, @NonNull Rect margin) {
        WindowInsets computed = view.computeSystemWindowInsets(
                new WindowInsets.Builder().setSystemWindowInsets(
                        Insets.of(padding)).build(),
                margin);
        Insets systemWindowInsets = computed.getSystemWindowInsets();
        padding.set(
                systemWindowInsets.left,
                systemWindowInsets.top,
                systemWindowInsets.right,
                systemWindowInsets.bottom);
    }
}
