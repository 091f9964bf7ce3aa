package app.core;

/** Flag read when a one-way invalidation call could not be delivered. */
public final class SignInTarget {
    public static int flagValue;

    private SignInTarget() {
    }
}
