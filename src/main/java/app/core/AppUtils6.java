package app.core;

/**
 * Static helpers shared by many screens.
 */
public abstract class AppUtils6 {

    /** A deep link to the scheme URI, without extras yet. */
    public static EventParamsBuilder buildDeepLink(String uri) {
        return new EventParamsBuilder(uri);
    }

    /** Hands an exception that a coroutine didn't catch to its context's handler, or to the thread's. */
    public static void handleCoroutineException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        ViewUtils.handleCoroutineException(context, exception);
    }
}
