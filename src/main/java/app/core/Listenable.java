package app.core;

/**
 * Something that others can listen to or connect with; each user adds the members it needs.
 */
public interface Listenable {
    /** For an API client: whether its connection is up. */
    boolean isConnected();

    /** For an API client: connects to its remote service with the account accessor and scopes. */
    void connectRemote(RemoteService accessor, java.util.Set scopes);

    /** For an API client: the scopes that it needs without sign-in. */
    java.util.Set requiredScopes();

    void logError(String message);

    void disconnect();
}
