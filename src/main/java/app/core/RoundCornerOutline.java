/*
 * Gives an ImageFilterView a rounded-rectangle outline, sized from the stored imageView rather
 * than from the view passed in. cornerMode 0 derives the radius from getRoundPercent; any other
 * mode takes getRound directly.
 */
package app.core;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class RoundCornerOutline extends ViewOutlineProvider {
    public final int cornerMode;
    public final ImageFilterView imageView;

    public RoundCornerOutline(ImageFilterView imageView, int i) {
        super();
        this.cornerMode = i;
        this.imageView = imageView;
    }

    @Override
    public final void getOutline(View view, final Outline outline) {
        final int borderWidth;
        switch (this.cornerMode) {
            case 0:
                // The radius is half the shorter side times the round percent. A 200 by 100 view
                // with percent 1 gets radius 50, which fully rounds its short ends, and percent 0
                // gives square corners.
                borderWidth = this.imageView.getWidth();
                int imageHeight = this.imageView.getHeight();
                outline.setRoundRect(0, 0, borderWidth, imageHeight, Math.min(borderWidth, imageHeight) * this.imageView.getRoundPercent() / 2.0F);
                return;
            // Every other mode uses the view's round value as a fixed radius.
            default:
                outline.setRoundRect(0, 0, this.imageView.getWidth(), this.imageView.getHeight(), this.imageView.getRound());
                return;
        }
    }
}
