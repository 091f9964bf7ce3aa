package app.core;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A card view with its background drawable; setShadowPadding records the shadow's size and pads
 * the view by it.
 */
public class ParsedPair {
    /** Kind 4: the setup data of an Ogg stream reader: value the format, second the seek map. */
    public int kind;
    public Object first;
    public Object second;
    public Object value;
    /** The SEI reader role: the track outputs of its closed-caption channels (a TrackOutput[]). */
    public Object outputs;
    public View cardView;
    public Drawable backgroundDrawable;
    public final Rect shadowBounds = new Rect();

    public ParsedPair() {
    }

    public ParsedPair(int kind, int unused) {
        this.kind = kind;
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        shadowBounds.set(left, top, right, bottom);
        cardView.setPadding(left, top, right, bottom);
    }
}
