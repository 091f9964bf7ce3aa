package app.core;

/**
 * The video folder scan state that outlives the settings page: its folder filter (items, null
 * until the page changes it), whether a rescan runs, and the job of that rescan.
 */
public final class ScanCache extends ListHolder2 {
    public static final ScanCache filterHolder = new ScanCache();
    /** The video folder filter as last stored, read again before a new one is stored. */
    public static final java.util.ArrayList savedFolders = new java.util.ArrayList();
}
