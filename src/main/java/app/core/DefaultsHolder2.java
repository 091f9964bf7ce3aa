/*
 * Exposes one shared DownloadDispatcherHelper as an implicitly static constant.
 */
package app.core;

public interface DefaultsHolder2 {
    DownloadDispatcherHelper defaultInstance = new DownloadDispatcherHelper();
}
