package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class WatchDogRemoveTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {
    public final Map extras;
    public final List wrappers;
    public final MediaFilterScanner repository;

    public WatchDogRemoveTask(MediaFilterScanner repository, List wrappers, Map extras, Continuation continuation) {
        super(2, continuation);
        this.extras = extras;
        this.wrappers = wrappers;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs a fresh copy straight through and always returns unit.
        WatchDogRemoveTask task = (WatchDogRemoveTask) this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WatchDogRemoveTask(this.repository, this.wrappers, this.extras, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Resuming with a failure result rethrows it before any work is done.
        RuntimeChecks.throwOnFailure(result);

        // The same id goes on the start event and on every per-item removal log, so they can be
        // joined.
        String sessionId = String.valueOf(System.currentTimeMillis());
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "WatchDog";
        event.setAction("remove_not_exist_start");
        event.setProperty(sessionId, "session_id");
        // Extras are added after session_id, so an extras entry with that key replaces it.
        event.properties.putAll(this.extras);
        event.report();

        // The check cache is shared by all wrappers in this run.
        LinkedHashMap checkCache = new LinkedHashMap();
        Iterator iterator = this.wrappers.iterator();
        ArrayList changed = new ArrayList();
        // missing media grouped by the reason they are missing
        LinkedHashMap missingByKey = new LinkedHashMap();
        MediaFilterScanner scanner = this.repository;

        while (iterator.hasNext()) {
            MediaWrapper wrapper = (MediaWrapper) iterator.next();
            try {
                // A non-null key marks the media as missing; it is grouped by key and gets no
                // status check.
                MediaKey key = MediaFilterScanner.filterNewMedia(scanner, wrapper, checkCache);
                if (key != null) {
                    Object group = missingByKey.get(key);
                    if (group == null) {
                        group = new ArrayList();
                        missingByKey.put(key, group);
                    }
                    ((List) group).add(wrapper);
                    continue;
                }

                int status = MediaFilterScanner.checkMediaStatus(scanner, wrapper);
                // Only wrappers whose status changed are written back.
                if (wrapper.playErrorStatus != status) {
                    wrapper.setPlayErrorStatus(status);
                    changed.add(wrapper);
                }
            } catch (Exception e) {
                SystemUtils.reportCatchError("remove not exist, mw: " + wrapper.toJsonString(), e);
                String name = Analytics.NAME;
                Analytics.logError(e.toString(), "remove_media");
            }
        }

        // Flattened in first-seen key order, not in the original list order.
        ArrayList removed = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) missingByKey.entrySet()) {
            ListUtils.addAll((List) entry.getValue(), removed);
        }

        ArrayList toRemove;
        // Null when nothing is missing, which skips all the removal steps.
        if (!removed.isEmpty()) {
            toRemove = removed;
        } else {
            toRemove = null;
        }

        if (toRemove != null) {
            // The posted main-thread action is queued before the source delete, the playlist
            // removal and the tips run.
            MainThreadExecutor.post(new ActionRunnable2(15, toRemove));
            MediaFilterScanner.getSource(scanner).removeMedias(toRemove);
            PlaylistManager playlistManager = PlaylistManager.INSTANCE;
            PlaylistManager.removeFromAllPlaylists(toRemove);
            MediaUtils.postMediaRemoveTips(toRemove);
        }

        if (!changed.isEmpty()) {
            // Only the named column is written for the changed wrappers.
            MediaFilterScanner.getSource(scanner).updateMedias(changed, new String[]{"safe_box_status"});
        }

        String name = Analytics.NAME;
        // Set on every run, to zero when nothing was removed.
        Analytics.removedCount = removed.size();
        Map extras = this.extras;
        for (Map.Entry entry : (Set<Map.Entry>) missingByKey.entrySet()) {
            for (MediaWrapper wrapper : (Iterable<MediaWrapper>) entry.getValue()) {
                String entryName = Analytics.NAME;
                // One removal log per missing wrapper, carrying its key and the session id.
                Analytics.reportRemoval(wrapper, null, (MediaKey) entry.getKey(), sessionId, extras);
            }
        }

        return Unit.INSTANCE;
    }
}
