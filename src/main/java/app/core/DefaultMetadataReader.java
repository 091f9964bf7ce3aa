package app.core;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

/** Reads the tags of an audio file with MediaMetadataRetriever. */
public class DefaultMetadataReader extends MetadataReader {
    /** The highest MediaMetadataRetriever key that is read. */
    private static final int LAST_KEY = 50;

    @Override
    public void open(Uri uri, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri != null) {
                retriever.setDataSource(LarkPlayerApplication.instance, uri);
            } else {
                retriever.setDataSource(path);
            }
            synchronized (this.values) {
                for (int key = 0; key <= LAST_KEY; key++) {
                    String value = retriever.extractMetadata(key);
                    if (value != null) {
                        this.values.put(key, value);
                    }
                }
            }
        } catch (RuntimeException e) {
            // an unreadable file has no tags
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing is left to free
            }
        }
    }
}
