/*
 * Each getter reads one private field of Carousel by name through the shared get helper, and
 * updateItems runs a private method the same way. Primitive fields come back boxed, and each
 * getter unboxes them with a cast that must match the field's declared type, or a
 * ClassCastException follows. A ReflectiveOperationException, such as no field under that name, is
 * rethrown as IllegalStateException with the cause kept. Nothing is cached, so each call repeats
 * the lookup.
 */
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

    /**
     * The lookup goes through Carousel.class, so it finds only fields Carousel itself declares,
     * and it still reads them from a subclass instance such as LPCarousel.
     */
    private static Object get(Carousel carousel, String name) {
        try {
            Field field = Carousel.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(carousel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Carousel.Adapter getAdapter(Carousel carousel) {
        return (Carousel.Adapter) get(carousel, "mAdapter");
    }

    public static int getPreviousIndex(Carousel carousel) {
        return (Integer) get(carousel, "mPreviousIndex");
    }

    public static int getTouchUpMode(Carousel carousel) {
        return (Integer) get(carousel, "touchUpMode");
    }

    public static float getVelocityThreshold(Carousel carousel) {
        return (Float) get(carousel, "velocityThreshold");
    }

    public static float getDampening(Carousel carousel) {
        return (Float) get(carousel, "dampening");
    }

    /**
     * An exception thrown inside updateItems arrives wrapped in InvocationTargetException, which
     * is a ReflectiveOperationException, so it also leaves as IllegalStateException.
     */
    public static void updateItems(Carousel carousel) {
        try {
            java.lang.reflect.Method method = Carousel.class.getDeclaredMethod("updateItems");
            method.setAccessible(true);
            method.invoke(carousel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
