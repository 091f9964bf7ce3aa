package app.core;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Owns the metadata retrievers that thumbnail and cover loads open, and frees each one once its
 * load is done.
 */
public class RetrieverPool {
    public void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException | RuntimeException e) {
            // A retriever that fails to release has nothing left to free.
        }
    }
}
