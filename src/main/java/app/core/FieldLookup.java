/*
 * Function object that finds the declared field "n" on FieldOwner and turns off its access checks.
 * Callers share the single INSTANCE.
 */
package app.core;

import java.lang.reflect.AccessibleObject;
import kotlin.jvm.internal.Lambda;

public final class FieldLookup extends Lambda implements NoArgFunction {
    public static final FieldLookup INSTANCE = new FieldLookup(0);

    // Makes the private field "n" of FieldOwner accessible; null if it is missing.
    @Override
    public final Object invoke() {
        try {
            java.lang.reflect.AccessibleObject declaredField = FieldOwner.class.getDeclaredField("n");

            // Only NoSuchFieldException is caught, so a runtime exception from setAccessible
            // escapes from invoke.
            declaredField.setAccessible(true);
            return declaredField;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The int is the arity passed to Kotlin's Lambda, and INSTANCE uses 0 for a no-argument
     * function.
     */
    public FieldLookup(int i) {
        super(i);
    }
}
