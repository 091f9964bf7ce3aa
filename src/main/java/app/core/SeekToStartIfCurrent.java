/*
 * Callback that seeks back to position zero when given the very MediaWrapper instance it was built
 * with.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

public final class SeekToStartIfCurrent implements OneArgFunction {

    public final MediaWrapper media;
    public final SeekTask2 playerController;

    public SeekToStartIfCurrent(MediaWrapper media, SeekTask2 playerdelegate) {
        this.media = media;
        playerController = playerdelegate;
    }

    @Override
    public final Object invoke(Object object) {
        MediaWrapper mediawrapper = (MediaWrapper) object;

        // Reference equality: an equal but distinct MediaWrapper does not trigger the seek, and
        // the result is always null.
        if (mediawrapper == media) {
            playerController.seekTo(0L, true);
        }
        return null;
    }
}
