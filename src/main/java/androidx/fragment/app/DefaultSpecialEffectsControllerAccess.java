package androidx.fragment.app;

import java.lang.reflect.Method;

/**
 * Reaches the animation effect of DefaultSpecialEffectsController, which the library keeps
 * private, for callbacks that end its view animation.
 */
public final class DefaultSpecialEffectsControllerAccess {
    private DefaultSpecialEffectsControllerAccess() {
    }

    /** Marks the animation effect complete on the operation it belongs to. */
    public static void completeAnimationEffect(Object animationEffect) {
        DefaultSpecialEffectsController.SpecialEffectsInfo info;
        try {
            Method getter = animationEffect.getClass().getDeclaredMethod("getAnimationInfo");
            getter.setAccessible(true);
            info = (DefaultSpecialEffectsController.SpecialEffectsInfo) getter.invoke(animationEffect);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        info.getOperation().completeEffect((SpecialEffectsController.Effect) animationEffect);
    }
}
