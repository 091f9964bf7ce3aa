/*
 * Runnable that moves the MotionLayout holding a Carousel toward position 1.0 with touch-up mode
 * 5, passing the stored progress as the velocity argument of touchAnimateTo.
 */
package app.core;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;

public final class CarouselProgressTask implements Runnable {
    public final DispatchTask3 carousel;
    public final float progress;

    public CarouselProgressTask(DispatchTask3 dispatchTask3, float f) {
        this.carousel = dispatchTask3;
        this.progress = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The carousel's parent is its MotionLayout.
        ((MotionLayout) ((Carousel) this.carousel.target).getParent()).touchAnimateTo(5, 1.0f, this.progress);
    }
}
