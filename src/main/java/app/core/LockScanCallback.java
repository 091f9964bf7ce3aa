package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;

/**
 * The end of one media's lock: once the lock file is stored as a media, the media counts as locked
 * (2000); otherwise the lock file is removed again and the media is reported as failed (2005).
 */
public final class LockScanCallback implements UnlockCallback2 {
    public final ArrayList<MediaWrapper> locked;
    public final MediaWrapper media;
    public final PrivacyCopier copier;
    public final CoverResolver lockFile;
    public final LockListener listener;

    public LockScanCallback(ArrayList<MediaWrapper> locked, MediaWrapper media, PrivacyCopier copier, CoverResolver lockFile,
            LockListener listener) {
        this.locked = locked;
        this.media = media;
        this.copier = copier;
        this.lockFile = lockFile;
        this.listener = listener;
    }

    @Override
    public void invoke(boolean matched) {
        if (matched) {
            locked.add(media);
            MainThreadExecutor.post(new ListenerNotifier(listener, media, copier, 2));
        } else {
            lockFile.delete();
            MainThreadExecutor.post(new ListenerNotifier(listener, media, copier, 3));
        }
    }
}
