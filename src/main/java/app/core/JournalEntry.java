/*
 * Holds one cache key's state: per-value lengths, clean and dirty file paths under the cache
 * directory, a readable flag, the current editor and a sequence number. The constructor sizes all
 * three arrays from the cache's valueCount and names the files key.i and key.i.tmp. joinLengths
 * renders the lengths for a journal line, and throwInvalidLine reports a malformed line.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public final class  JournalEntry {

    public final DiskLruCache cache;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public boolean readable;
    public MediaListController currentEditor;
    public long sequenceNumber;

    public JournalEntry(DiskLruCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];

        // The prefix length is kept so each pass can cut the builder back to "key." before
        // appending the next index; key abc and index 1 give abc.1, then abc.1.tmp.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < cache.valueCount; i++) {
            fileBuilder.append(i);
            cleanFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }
    }

    public static long getSequenceNumber(JournalEntry entry) {
        return entry.sequenceNumber;
    }

    public static void throwInvalidLine(String[] strings) throws IOException {
        throw new IOException("unexpected journal line: " + Arrays.toString(strings));
    }

    /**
     * Each length gets a leading space, so lengths 5 and 12 give " 5 12", and an empty array gives
     * an empty string.
     */
    public final String joinLengths() {
        StringBuilder result = new StringBuilder();
        for (long length : lengths) {
            result.append(' ').append(length);
        }
        return result.toString();
    }
}
