package app.core;

/**
 * Result codes of the remote config client, by position; the fetch handler reads the table before
 * it starts a fetch, and no code is mapped yet.
 */
public final class RemoteConfigClient {
    public static final int[] codes = new int[0];

    private RemoteConfigClient() {
    }
}
