/*
 * Entries sit in an access-ordered map whose first element is the least recently used, and size
 * sums the byte lengths of clean files. completeEdit and remove change the map and size, append
 * CLEAN or REMOVE lines to the journal writer and count each one in operationCount. When the cache
 * is over maxSize or needsRebuild holds, a BackgroundCall is queued to a single-thread executor.
 * rebuild rewrites the journal from the map through a temp file and a backup, then reopens the
 * writer for appending. writer must be open before completeEdit or remove is called.
 */
package app.core;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A size-bounded cache of files in one directory, kept in access order. Each entry (JournalEntry) has
 * valueCount values; edits go through a MediaListController editor. Every change is appended to a
 * journal file, which is rebuilt once it holds too many redundant lines.
 */
public final class DiskLruCache {
    /**
     * First header line of the journal that rebuild writes, followed by VERSION, appVersion and
     * valueCount.
     */
    public static final String MAGIC = "libcore.io.DiskLruCache";
    public static final String VERSION = "1";

    public final File directory;
    public final File journalFile;
    public final File journalFileTmp;
    public final File journalFileBackup;
    public final int appVersion;
    public final long maxSize;
    public final int valueCount;
    /**
     * Total bytes of clean files over all entries, adjusted whenever an entry's lengths change.
     */
    public long size;
    public Writer writer;
    /**
     * accessOrder true: each get moves the entry to the end, so iteration starts at the least
     * recently used.
     */
    public final LinkedHashMap<String, JournalEntry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    /**
     * Counts the CLEAN and REMOVE records appended by completeEdit and remove.
     */
    public int operationCount;
    public long nextSequenceNumber;
    /**
     * No core threads and an unbounded queue, so queued tasks run one at a time in submit order,
     * and the worker ends after 60 idle seconds.
     */
    public final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.journalFile = new File(directory, "journal");
        this.journalFileTmp = new File(directory, "journal.tmp");
        this.journalFileBackup = new File(directory, "journal.bkp");
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /**
     * Commits or aborts an editor's work under the cache lock; editor.items holds the entry and
     * editor.backing marks which value indexes were written. An editor that is not the entry's
     * current one throws. On success, each dirty file is renamed over its clean file and size
     * changes by the length difference; on failure, the dirty files are deleted.
     */
    public static void completeEdit(DiskLruCache cache, MediaListController editor, boolean success) throws IOException {
        synchronized (cache) {
            JournalEntry entry = (JournalEntry) editor.items;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            // A first edit that succeeds must have written every value.
            if (success && !entry.readable) {
                for (int i = 0; i < cache.valueCount; i++) {
                    if (!((boolean[]) editor.backing)[i]) {
                        // Aborts first, so the dirty files are deleted and the entry is released
                        // before the exception reaches the caller.
                        completeEdit(cache, editor, false);
                        throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                    }
                    // A written index whose file has vanished aborts the edit quietly instead of
                    // throwing.
                    if (!entry.dirtyFiles[i].exists()) {
                        completeEdit(cache, editor, false);
                        return;
                    }
                }
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (!success) {
                    deleteIfExists(dirty);
                } else if (dirty.exists()) {
                    File clean = entry.cleanFiles[i];
                    dirty.renameTo(clean);
                    long oldLength = entry.lengths[i];
                    long newLength = clean.length();
                    entry.lengths[i] = newLength;
                    // Size 1000 with a value going from 300 to 450 bytes becomes 1000 - 300 + 450
                    // = 1150.
                    cache.size = cache.size - oldLength + newLength;
                }
            }
            cache.operationCount++;
            entry.currentEditor = null;
            // An entry that was already readable stays, keeping its old values if the edit failed;
            // a failed first edit drops the entry.
            if (entry.readable | success) {
                entry.readable = true;
                cache.writer.append("CLEAN ").append(entry.key).append(entry.joinLengths()).append('\n');
                if (success) {
                    // Only successful commits take a new sequence number.
                    entry.sequenceNumber = cache.nextSequenceNumber++;
                }
            } else {
                cache.lruEntries.remove(entry.key);
                cache.writer.append("REMOVE ").append(entry.key).append('\n');
            }
            cache.writer.flush();
            // The queued BackgroundCall runs later on the executor, so this call returns without
            // waiting for cleanup.
            if (cache.size > cache.maxSize || cache.needsRebuild()) {
                cache.executor.submit(new BackgroundCall(0, cache));
            }
        }
    }

    public static void deleteIfExists(File file) throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException();
        }
    }

    /** The journal is rebuilt once its redundant lines reach 2000 and outnumber the entries. */
    public final boolean needsRebuild() {
        // With 2500 operations, 3000 entries give no rebuild while 1500 entries do.
        return this.operationCount >= 2000 && this.operationCount >= this.lruEntries.size();
    }

    public final synchronized boolean remove(String key) throws IOException {
        JournalEntry entry = this.lruEntries.get(key);
        // False for an unknown key and for an entry still being edited.
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        for (int i = 0; i < this.valueCount; i++) {
            File file = entry.cleanFiles[i];
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            // Size drops by each recorded length even when the file was already missing.
            this.size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        this.operationCount++;
        this.writer.append("REMOVE ").append(key).append('\n');
        this.lruEntries.remove(key);
        if (needsRebuild()) {
            this.executor.submit(new BackgroundCall(0, this));
        }
        return true;
    }

    /** Drops the least recently used entries until the cache fits in maxSize. */
    public final void trimToSize() throws IOException {
        // Each pass removes the oldest entry with no active editor; if every entry is being
        // edited, it returns while size still exceeds maxSize.
        while (this.size > this.maxSize) {
            Iterator<Map.Entry<String, JournalEntry>> it = this.lruEntries.entrySet().iterator();
            String key = null;
            while (key == null && it.hasNext()) {
                JournalEntry entry = it.next().getValue();
                if (entry.currentEditor == null) {
                    key = entry.key;
                }
            }
            if (key == null) {
                return;
            }
            remove(key);
        }
    }

    /** Writes a new journal holding only the current entries, and replaces the old one with it. */
    public final synchronized void rebuild() throws IOException {
        if (this.writer != null) {
            this.writer.close();
        }
        // Written to journal.tmp first, so a failure mid-write leaves the existing journal
        // untouched.
        Writer tmp = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.journalFileTmp), StandardCharsets.US_ASCII));
        try {
            tmp.write(MAGIC + "\n" + VERSION + "\n" + this.appVersion + "\n" + this.valueCount + "\n\n");
            for (JournalEntry entry : this.lruEntries.values()) {
                if (entry.currentEditor != null) {
                    // Entries under edit are recorded as DIRTY without lengths, since their values
                    // are not committed.
                    tmp.write("DIRTY " + entry.key + '\n');
                } else {
                    tmp.write("CLEAN " + entry.key + entry.joinLengths() + '\n');
                }
            }
        } finally {
            tmp.close();
        }
        // The current journal becomes journal.bkp before the swap, so a journal file exists at
        // every step.
        if (this.journalFile.exists()) {
            deleteIfExists(this.journalFileBackup);
            if (!this.journalFile.renameTo(this.journalFileBackup)) {
                throw new IOException();
            }
        }
        if (!this.journalFileTmp.renameTo(this.journalFile)) {
            throw new IOException();
        }
        this.journalFileBackup.delete();
        // Opened in append mode so later CLEAN and REMOVE lines follow the rebuilt contents.
        this.writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.journalFile, true), StandardCharsets.US_ASCII));
    }
}
