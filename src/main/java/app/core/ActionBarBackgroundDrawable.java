/*
 * Paints an ActionBarContainer's background by drawing the container's own drawables, read through
 * ActionBarContainerAccess, onto the canvas it is given. Split mode decides everything: when
 * split, only the split background is drawn and outlined; otherwise the main background is drawn,
 * with the stacked background over it when the container is stacked. Only the container is kept,
 * so each call reads its current drawables.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContainerAccess;

public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        if (ActionBarContainerAccess.isSplit(actionBarContainer)) {
            Drawable drawable = ActionBarContainerAccess.getSplitBackground(actionBarContainer);
            if (drawable != null) {
                drawable.draw(canvas);
                return;
            }
            return;
        }
        Drawable drawable2 = ActionBarContainerAccess.getBackground(actionBarContainer);
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        // The stacked background is drawn after the main one so it paints over it, and only when
        // it exists and the container reports stacked mode.
        Drawable drawable3 = ActionBarContainerAccess.getStackedBackground(actionBarContainer);
        if (drawable3 == null || !ActionBarContainerAccess.isStacked(actionBarContainer)) {
            return;
        }
        drawable3.draw(canvas);
    }

    @Override
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so no opacity is promised for the delegated drawables.
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        // The outline comes from the split background in split mode and from the main background
        // otherwise; the stacked background never shapes it, and with no drawable the outline is
        // left untouched.
        ActionBarContainer actionBarContainer = this.container;
        if (ActionBarContainerAccess.isSplit(actionBarContainer)) {
            if (ActionBarContainerAccess.getSplitBackground(actionBarContainer) != null) {
                ActionBarContainerAccess.getSplitBackground(actionBarContainer).getOutline(outline);
            }
        } else {
            Drawable drawable = ActionBarContainerAccess.getBackground(actionBarContainer);
            if (drawable != null) {
                drawable.getOutline(outline);
            }
        }
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
