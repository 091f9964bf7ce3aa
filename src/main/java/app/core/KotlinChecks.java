package app.core;

/**
 * The Kotlin null and equality checks of Intrinsics, under the name that these callers use.
 */
public final class KotlinChecks extends Intrinsics {
    private KotlinChecks() {
    }
}
