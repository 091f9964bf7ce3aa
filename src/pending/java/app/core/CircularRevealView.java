package app.core;

import android.graphics.drawable.Drawable;

import app.core.n80;

/**
 * Adds reveal cache control, scrim color, overlay drawable and reveal info accessors to
 * RevealDelegate.
 */
public interface CircularRevealView extends RevealDelegate {
    void buildRevealCache();

    void destroyRevealCache();

    int getCircularRevealScrimColor();

    n80 getRevealInfo();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int i);

    void setRevealInfo(n80 revealInfo);
}
