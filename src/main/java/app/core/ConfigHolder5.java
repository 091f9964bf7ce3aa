/*
 * Holds DownloadDispatcherHelper.secondary, which is read once when the holder is built.
 */
package app.core;

public final class ConfigHolder5 {
    public final DownloadDispatcherHelper config;

    public ConfigHolder5() {
        DownloadDispatcherHelper value = DownloadDispatcherHelper.secondary;
        config = value;
    }
}
