package app.core;

/**
 * Told the new network type each time the monitor sees it change.
 */
public interface NetworkTypeListener {
    void onNetworkTypeChanged(int networkType);
}
