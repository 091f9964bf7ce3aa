/*
 * Adds a public flag to Carousel that gates only onTransitionCompleted. setEnableCarousel and
 * direct writes both change it, and it starts true, so a new carousel behaves like its parent.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.helper.widget.Carousel;

/** The app's carousel: while disabled, finished swipes no longer move it to another item. */
public class LPCarousel extends Carousel {
    public boolean carouselEnabled = true;

    public LPCarousel(Context context) {
        super(context);
    }

    public LPCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LPCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setEnableCarousel(boolean enable) {
        this.carouselEnabled = enable;
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        // While disabled, the parent's handling of the finished transition is skipped outright,
        // and turning the flag back on does not replay completions that were missed.
        if (this.carouselEnabled) {
            super.onTransitionCompleted(motionLayout, currentId);
        }
    }
}
