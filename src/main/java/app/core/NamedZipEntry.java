/*
 * Pairs a ZipEntry with a name supplied separately, stored as given.
 */
package app.core;

import java.util.zip.ZipEntry;

public final class NamedZipEntry {
    public final ZipEntry entry;
    public final String entryName;

    public NamedZipEntry(ZipEntry zipEntry, String str) {
        this.entry = zipEntry;
        this.entryName = str;
    }
}
