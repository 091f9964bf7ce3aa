package app.core;

/**
 * Static helpers shared by many screens.
 */
public abstract class AppUtils6 {

    /** A deep link to the scheme URI, without extras yet. */
    public static EventParamsBuilder buildDeepLink(String uri) {
        return new EventParamsBuilder(uri);
    }
}
