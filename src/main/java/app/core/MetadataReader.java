package app.core;

import android.net.Uri;

import java.util.HashMap;

/**
 * Reads a media file's tags once, by MediaMetadataRetriever key, and keeps them. A tag the file
 * lacks reads as null.
 */
public abstract class MetadataReader {
    public final HashMap<Integer, String> values = new HashMap<>();

    /** Reads the tags from the document uri when given, otherwise from the file path. */
    public abstract void open(Uri uri, String path);

    public String getValue(int key) {
        synchronized (this.values) {
            return this.values.get(key);
        }
    }

    /** Drops the tags read, once the caller has copied what it needs. */
    public void release() {
        synchronized (this.values) {
            this.values.clear();
        }
    }
}
