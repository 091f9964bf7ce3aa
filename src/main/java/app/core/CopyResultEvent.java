package app.core;

import java.util.List;

/** Tells the listener, on the main thread, how many of the media were moved and how many were not. */
public final class CopyResultEvent implements Runnable {
    private final UnlockListener listener;
    private final List<?> successList;
    private final List<?> mediaList;

    public CopyResultEvent(UnlockListener listener, List<?> successList, List<?> mediaList) {
        this.listener = listener;
        this.successList = successList;
        this.mediaList = mediaList;
    }

    @Override
    public void run() {
        int success = successList.size();
        listener.onUnlockResult(success, mediaList.size() - success, success == mediaList.size());
    }
}
