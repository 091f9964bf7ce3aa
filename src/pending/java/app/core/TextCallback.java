package app.core;

/**
 * Subclasses must supply both callbacks; onText receives a count together with the text.
 */
public abstract class TextCallback {
    public abstract void onResult(TextResult callback);
    public abstract void onText(int lastFirstCount, CharSequence text);
}
