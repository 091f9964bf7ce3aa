package app.core;

/**
 * The colours that a feedback host gives its pages, each resolved from the current theme.
 */
public interface MetricsProvider {
    int getBackgroundColor();

    int getBrandContentColor();

    int getContentMainColor();

    int getTextColor();

    int getOverlayColor();

    int getSoftContentColor();
}
