package app.core;

/** The shared view helper that animations use. */
public final class AnimatorUtils {
    public static final ViewCompatImpl impl = new ViewCompatImpl();

    private AnimatorUtils() {
    }
}
