package androidx.activity;

/**
 * Reaches the pending runnable of a ComponentActivity's fully-drawn executor, a class the library
 * keeps package-private.
 */
public final class ComponentActivityAccess {
    private ComponentActivityAccess() {
    }

    public static Runnable getCurrentRunnable(Object executor) {
        return ((ComponentActivity.ReportFullyDrawnExecutorImpl) executor).getCurrentRunnable();
    }

    public static void setCurrentRunnable(Object executor, Runnable runnable) {
        ((ComponentActivity.ReportFullyDrawnExecutorImpl) executor).setCurrentRunnable(runnable);
    }
}
