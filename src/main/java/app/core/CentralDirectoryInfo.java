package app.core;

/**
 * Where a zip file's central directory starts and how long it is, as its end record gives them.
 */
public final class CentralDirectoryInfo {
    public long centralDirectorySize;
    public long centralDirectoryOffset;
}
