package app.core;

/**
 * The Kotlin null checks of Intrinsics under the name that its callers use.
 */
public final class RuntimeHelpers extends Intrinsics {
    private RuntimeHelpers() {
    }

    public static void throwNullArgument(String name) {
        throwParameterIsNull(name);
    }
}
