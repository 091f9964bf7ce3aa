package app.core;

/**
 * A context that gives the colours of the option panel drawn on it.
 */
public interface ThemeColorProvider {
    Integer getBackgroundColor();

    Integer getTitleColor();

    Integer getContentColor();
}
