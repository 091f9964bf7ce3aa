package app.core;

/**
 * The Kotlin null and equality checks of Intrinsics, under the name that these callers use.
 */
public final class KtChecks extends Intrinsics {
    private KtChecks() {
    }

    public static void throwParameterNull(String name) {
        throwParameterIsNull(name);
    }
}
