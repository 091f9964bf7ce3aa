package androidx.constraintlayout.helper.widget;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.Field;

/**
 * Reaches the motion layout, indexes, states and target delay of a Carousel, which the library
 * keeps private.
 */
public final class CarouselAccess {
    private CarouselAccess() {
    }

    public static MotionLayout getMotionLayout(Carousel carousel) {
        return (MotionLayout) get(carousel, "mMotionLayout");
    }

    public static int getAnimateTargetDelay(Carousel carousel) {
        return (Integer) get(carousel, "mAnimateTargetDelay");
    }

    public static int getTargetIndex(Carousel carousel) {
        return (Integer) get(carousel, "mTargetIndex");
    }

    public static int getIndex(Carousel carousel) {
        return (Integer) get(carousel, "mIndex");
    }

    public static int getPreviousState(Carousel carousel) {
        return (Integer) get(carousel, "previousState");
    }

    public static int getNextState(Carousel carousel) {
        return (Integer) get(carousel, "nextState");
    }

    private static Object get(Carousel carousel, String name) {
        try {
            Field field = Carousel.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(carousel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
