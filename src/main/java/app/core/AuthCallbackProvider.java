package app.core;

/**
 * Hands the outcome of an authentication to listener.
 */
public final class AuthCallbackProvider {
    public final TextCallback listener;

    public AuthCallbackProvider(TextCallback listener) {
        this.listener = listener;
    }
}
