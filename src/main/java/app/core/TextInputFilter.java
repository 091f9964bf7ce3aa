/*
 * Checks a start-to-end range of text together with its emoji rasterizer, and exposes a result
 * object.
 */
package app.core;

public interface TextInputFilter {
    boolean accepts(CharSequence charSequence, int start, int end, androidx.emoji2.text.TypefaceEmojiRasterizer spans);

    Object getResult();
}
