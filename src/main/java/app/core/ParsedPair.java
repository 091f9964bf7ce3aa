package app.core;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A card view with its background drawable; setShadowPadding records the shadow's size and pads
 * the view by it.
 */
public class ParsedPair {
    public View cardView;
    public Drawable backgroundDrawable;
    public final Rect shadowBounds = new Rect();

    public void setShadowPadding(int left, int top, int right, int bottom) {
        shadowBounds.set(left, top, right, bottom);
        cardView.setPadding(left, top, right, bottom);
    }
}
