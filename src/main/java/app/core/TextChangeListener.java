package app.core;

/**
 * Told when the text that a TextMeasurer measures changes size, for example once its font loads.
 */
public interface TextChangeListener {
    void onDrawableChanged();
}
