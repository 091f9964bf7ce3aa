/*
 * Supplies a media file's embedded picture on demand: for a nonzero type, source is cast to
 * MediaMetadataRetriever and its getEmbeddedPicture bytes, null when there is no picture, are
 * returned. Type 0 returns null.
 */
package app.core;

import android.media.MediaMetadataRetriever;
import kotlin.jvm.functions.Function0;

public final class EmbeddedPictureSupplier implements Function0 {
    public final int type;
    public final Object source; // a MediaMetadataRetriever when type is not 0

    public EmbeddedPictureSupplier(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        if (this.type != 0) {
            MediaMetadataRetriever retriever = (MediaMetadataRetriever) this.source;
            byte[] embeddedPicture = retriever.getEmbeddedPicture();
            return embeddedPicture;
        }

        Void result = null;
        return result;
    }
}
