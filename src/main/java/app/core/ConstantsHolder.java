/*
 * Exposes one shared DownloadDispatcherHelper, created when the interface is initialized.
 */
package app.core;

public interface ConstantsHolder {
    public static final DownloadDispatcherHelper HELPER = new DownloadDispatcherHelper();
}
