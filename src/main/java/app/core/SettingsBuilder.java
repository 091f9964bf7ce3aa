package app.core;

/**
 * The settings of one remote config fetch: how long a fetch may take and how old fetched values
 * may get before the next fetch goes to the server, both in seconds.
 */
public final class SettingsBuilder {
    public final int kind;
    public long fetchTimeoutInSeconds = 60L;
    public long minimumFetchIntervalInSeconds = 43200L;

    public SettingsBuilder(int kind) {
        this.kind = kind;
    }
}
