package app.core;

import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Adds reveal cache control, scrim color, overlay drawable and reveal info accessors to
 * the reveal helper's delegate.
 */
public interface CircularRevealView extends CircularRevealHelper.Delegate {
    void buildRevealCache();

    void destroyRevealCache();

    int getCircularRevealScrimColor();

    CircularRevealWidget.RevealInfo getRevealInfo();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int i);

    void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo);
}
