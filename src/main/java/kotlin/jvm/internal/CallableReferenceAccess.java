/*
 * Reaches the private reflected field of CallableReference by reflection, so its cached callable
 * can be read or replaced from outside the library.
 */
package kotlin.jvm.internal;

import java.lang.reflect.Field;

import kotlin.reflect.KCallable;

/**
 * Reads and sets the cached reflected callable of a CallableReference, which the library keeps
 * private.
 */
public final class CallableReferenceAccess {
    private CallableReferenceAccess() {
    }

    /**
     * The field is looked up and made accessible again on every call; any reflective failure in
     * either method is rethrown as IllegalStateException.
     */
    private static Field reflectedField() throws ReflectiveOperationException {
        Field field = CallableReference.class.getDeclaredField("reflected");
        field.setAccessible(true);
        return field;
    }

    public static KCallable getReflected(CallableReference reference) {
        try {
            return (KCallable) reflectedField().get(reference);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setReflected(CallableReference reference, KCallable reflected) {
        try {
            reflectedField().set(reference, reflected);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
