package app.core;

/**
 * The fixed theme mode that a view's layout asks for (LVView_fixedThemeMode): 1 follows the app,
 * 2 keeps the dark theme, 3 keeps the light theme.
 */
public final class ThemeModeInfo {
    public final int mode;

    public ThemeModeInfo(int mode) {
        this.mode = mode;
    }
}
