package app.core;

import android.view.View;

/**
 * Counts taps on the about dialog's logo.
 */
public final class LogoClickState {
    public int requiredClickCount;
    public int clickCount;
    public View logoView;
    public LogoHolder logo;
}
