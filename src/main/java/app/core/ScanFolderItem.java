package app.core;

/** A media folder shown in the scan list, and whether it is being scanned now. */
public final class ScanFolderItem {
    public final MediaFolderItem folder;
    public boolean isScanning;

    public ScanFolderItem(MediaFolderItem folder) {
        this.folder = folder;
    }
}
