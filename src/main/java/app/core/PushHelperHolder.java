package app.core;

/**
 * The shared helper that push sources are checked with.
 */
public final class PushHelperHolder {
    public static final AppHelper helper = new AppHelper(3);

    private PushHelperHolder() {
    }
}
