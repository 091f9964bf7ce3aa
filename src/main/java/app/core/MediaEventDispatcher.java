/*
 * Each dispatch method walks the shared listener list and takes the listener and handler from each
 * ChannelHolder. It gives AndroidAudio.postOrRun a lambda that calls one LoadEventListener method
 * with the windowIndex and periodId fixed at construction, plus the event's own arguments. The
 * methods differ only in which listener call they make. The load info, media data and error
 * objects are passed by reference, so every listener receives the same instances.
 */
package app.core;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends load events for one window and period to every registered listener, each on its own
 * handler. The list holds ChannelHolder entries and is shared with the source that made it.
 */
public final class MediaEventDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final PeriodId periodId;

    public MediaEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, PeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    public final void loadStarted(DataSpecBuilder loadInfo, MediaSample mediaLoadData) {
        // A CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed while
        // events go out affect only later dispatches, and no ConcurrentModificationException can
        // occur.
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            ChannelHolder holder = (ChannelHolder) iterator.next();
            // The listener is read into a local so the lambda captures it rather than the holder.
            LoadEventListener listener = holder.listener;
            AndroidAudio.postOrRun(() -> listener.onLoadStarted(windowIndex, periodId, loadInfo, mediaLoadData), holder.handler);
        }
    }

    public final void loadCompleted(DataSpecBuilder loadInfo, MediaSample mediaLoadData) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            ChannelHolder holder = (ChannelHolder) iterator.next();
            LoadEventListener listener = holder.listener;
            AndroidAudio.postOrRun(() -> listener.onLoadCompleted(windowIndex, periodId, loadInfo, mediaLoadData), holder.handler);
        }
    }

    public final void loadCanceled(DataSpecBuilder loadInfo, MediaSample mediaLoadData) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            ChannelHolder holder = (ChannelHolder) iterator.next();
            LoadEventListener listener = holder.listener;
            AndroidAudio.postOrRun(() -> listener.onLoadCanceled(windowIndex, periodId, loadInfo, mediaLoadData), holder.handler);
        }
    }

    public final void reportMediaData(MediaSample mediaLoadData) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            ChannelHolder holder = (ChannelHolder) iterator.next();
            LoadEventListener listener = holder.listener;
            // This event carries media data only, with no load info.
            AndroidAudio.postOrRun(() -> listener.onUpstreamDiscarded(windowIndex, periodId, mediaLoadData), holder.handler);
        }
    }

    public final void loadError(DataSpecBuilder loadInfo, MediaSample mediaLoadData, IOException error, boolean wasCanceled) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            ChannelHolder holder = (ChannelHolder) iterator.next();
            LoadEventListener listener = holder.listener;
            // The error and the wasCanceled flag are forwarded unchanged to every listener.
            AndroidAudio.postOrRun(() -> listener.onLoadError(windowIndex, periodId, loadInfo, mediaLoadData, error, wasCanceled), holder.handler);
        }
    }
}
