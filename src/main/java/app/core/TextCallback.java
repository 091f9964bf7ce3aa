package app.core;

/**
 * Subclasses must supply both callbacks; onError receives a code together with the text.
 */
public abstract class TextCallback {
    public abstract void onResult(ReportBuilder2 callback);
    public abstract void onError(int lastFirstCount, CharSequence text);

    // Told of an input's new text; a callback that watches no input leaves it empty.
    public void onTextChanged(String text) {
    }
}
