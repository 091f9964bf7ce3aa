/*
 * Queued task that hands a peer's settings to the connection listener when it runs.
 */
package app.core;

/**
 * Tells the connection's listener of the peer's new settings. Always returns -1.
 */
public final class SettingsApplyTask extends PreferenceItem {
    public final FrameReader owner;
    public final IndexedValueSet settings;

    public SettingsApplyTask(String name, FrameReader owner, IndexedValueSet settings) {
        super(name, true);
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public final long getDuration() {
        // The connection is read from the reader at run time, not at construction, so the listener
        // that is current then gets the settings.
        Connection connection = this.owner.connection;
        connection.listener.checkConnection(connection, this.settings);
        return -1L;
    }
}
