package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells registered listeners on the main thread which kind of media list has changed. */
public final class MediaStoreLarkImpl {
    public static final int LIKED = 1;

    private static final MediaStoreLarkImpl INSTANCE = new MediaStoreLarkImpl();

    public interface MediaListener {
        void onMediaChanged(int type);
    }

    private final CopyOnWriteArrayList<MediaListener> listeners = new CopyOnWriteArrayList<>();

    public static MediaStoreLarkImpl getInstance() {
        return INSTANCE;
    }

    public void addMediaListener(MediaListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeMediaListener(MediaListener listener) {
        listeners.remove(listener);
    }

    public void notifyMediaListeners(int type) {
        for (MediaListener listener : listeners) {
            listener.onMediaChanged(type);
        }
        // The pages that list media (ListenerRegistry2's listeners, such as the Liked songs page) reload, as after a
        // play count change (PlaylistManager.incrementPlayCount).
        new PushTaskRunnable(7).run();
    }
}
