package app.core;

/** The version of the in-app review binder protocol that the proxy speaks. */
public final class ReviewProtocol {
    public static final int VERSION = 1;

    private ReviewProtocol() {}
}
