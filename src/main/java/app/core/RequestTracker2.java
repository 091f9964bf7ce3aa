/*
 * Serves several roles, chosen by constructor and recorded in type: a request set with a pending
 * set, a singleton holding a connectivity monitor, a connectivity receiver holder, a safe-mode
 * holder, and a lock-guarded work queue. requests and pendingRequests hold different objects in
 * each role and every method casts them to what its role needs, so a method called in another role
 * fails with ClassCastException. isPaused likewise means paused, registered or draining depending
 * on the role.
 */
package app.core;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker2 {
    public static volatile RequestTracker2 instance;
    public final int type;
    public Object requests;
    public final Object pendingRequests;
    public boolean isPaused;

    /**
     * A type other than 4 tracks requests in a weak-keyed set, so tracking alone keeps no request
     * alive, and holds parked ones strongly in a HashSet; type 4 keeps only a lock object and
     * creates the queue on first enqueue.
     */
    public RequestTracker2(int type) {
        this.type = type;
        if (type != 4) {
            WeakHashMap backingMap = new WeakHashMap<>();
            Set set = Collections.newSetFromMap(backingMap);
            this.requests = set;
            Object elements = new HashSet<>();
            this.pendingRequests = elements;
        } else {
            Object obj = new Object();
            this.pendingRequests = obj;
        }
    }

    public RequestTracker2(SafeModeInitConfig config, boolean paused) {
        this.type = 3;
        this.pendingRequests = config;
        this.isPaused = paused;
        this.requests = config.sensorsTracker;
    }

    /**
     * Double-checked locking on the volatile instance builds at most one tracker, from the
     * application context so no activity is held.
     */
    public static RequestTracker2 get(Context context) {
        RequestTracker2 tracker;
        if (RequestTracker2.instance == null) {
            Class lock = RequestTracker2.class;
            synchronized (lock) {
                if (RequestTracker2.instance == null) {
                    tracker = new RequestTracker2(context.getApplicationContext());
                    RequestTracker2.instance = tracker;
                }
            }
        }
        return RequestTracker2.instance;
    }

    public static void logSafeModeIgnore(String reason) {
        Map eventProperties = MapUtils3.mapOf(
                new Pair2("arg1", reason), 
                new Pair2("arg4", SharedPreferencesHolder.getPreviousStartCrash())
        );
        AppUtils2.sendWatchEventMap("watch", "type_safe_mode_app_start_result_ignore", eventProperties);
    }

    /**
     * Both watch events carry the previous start-crash value as arg4; this one also adds the exit
     * info text and its reason code.
     */
    public static void logSafeModeUnknown(ApplicationExitInfo exitInfo) {
        Map eventProperties = MapUtils3.mapOf(
                new Pair2("arg1", exitInfo.toString()), 
                new Pair2("arg3", exitInfo.getReason()), 
                new Pair2("arg4", SharedPreferencesHolder.getPreviousStartCrash())
        );
        AppUtils2.sendWatchEventMap("watch", "type_safe_mode_app_start_result_unknown", eventProperties);
    }

    /**
     * A null request counts as removed. Both sets are always checked, so a request in both leaves
     * both; it is cleared only if one of them held it, and false means neither did.
     */
    public final boolean removeRequest(Playable2 request) {
        if (request == null) {
            return true;
        }
        boolean removedFromRequests = ((Set) this.requests).remove(request);
        boolean removedFromPending = ((Set) this.pendingRequests).remove(request);
        if (removedFromPending || removedFromRequests) {
            request.clear();
            return true;
        }
        return false;
    }

    public final void clearRequests() {
        // Iterating a snapshot lets clear, resume and add run without touching the set being
        // walked. Ended or paused requests are skipped; the rest are cleared and then restarted,
        // or parked in pending while the tracker is paused.
        ArrayList requestsCopy = (ArrayList) com.bumptech.glide.util.Util.getSnapshot((Set) this.requests);
        for (Playable2 request : (ArrayList<Playable2>) requestsCopy) {
            if (!request.isEnded() && !request.isPaused()) {
                request.clear();
                if (this.isPaused) {
                    ((Set) this.pendingRequests).add(request);
                } else {
                    request.resume();
                }
            }
        }
    }

    public final void resumeRequests() {
        // The flag drops first, then each request neither ended nor running is resumed, after
        // which the parked set is emptied.
        this.isPaused = false;
        ArrayList requestsCopy = (ArrayList) com.bumptech.glide.util.Util.getSnapshot((Set) this.requests);
        for (Playable2 request : (ArrayList<Playable2>) requestsCopy) {
            if (!request.isEnded() && !request.isRunning()) {
                request.resume();
            }
        }
        ((Set) this.pendingRequests).clear();
    }

    public final void unregister() {
        // Here isPaused marks a registered receiver; resetting it makes a second call do nothing.
        if (this.isPaused) {
            ((Context) this.pendingRequests).unregisterReceiver((ConnectivityReceiver) this.requests);
            this.isPaused = false;
        }
    }

    public final void enqueue(Sink sink) {
        synchronized (this.pendingRequests) {
            if (this.requests == null) {
                this.requests = new ArrayDeque<>();
            }
            ((Queue<Sink>) this.requests).add(sink);
        }
    }

    public final void drain(Task liftFunction) {
        synchronized (this.pendingRequests) {
            // isPaused marks a drain in progress, so only one thread drains at a time and other
            // callers return at once.
            if (this.requests == null || this.isPaused) {
                return;
            }
            this.isPaused = true;
        }
        while (true) {
            Sink sink;
            synchronized (this.pendingRequests) {
                sink = ((Queue<Sink>) this.requests).poll();
                if (sink == null) {
                    this.isPaused = false;
                    return;
                }
            }
            // Sinks run outside the lock, so a sink may enqueue more work, which this same loop
            // then picks up.
            sink.handle(liftFunction);
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 2:
                // A type 2 tracker with three entries prints its default text followed by
                // {numRequests=3, isPaused=false}.
                return super.toString() + "{numRequests=" + ((Set) this.requests).size() + ", isPaused=" + this.isPaused + "}";
            default:
                return super.toString();
        }
    }

    public RequestTracker2(Context context) {
        this.type = 0;
        this.requests = new HashSet<>();
        ConnectivityManagerSupplier listener = new ConnectivityManagerSupplier(context);
        LazyRegistry requestTracker = new LazyRegistry(listener);
        ListenerBroadcaster targetListener = new ListenerBroadcaster(this);
        // SDK 24 and above get MediaListController, older releases ConnectivityMonitor; both
        // receive the lazy connectivity supplier and a broadcaster back to this tracker.
        if (Build.VERSION.SDK_INT >= 24) {
            this.pendingRequests = new MediaListController(requestTracker, targetListener);
        } else {
            this.pendingRequests = new ConnectivityMonitor(context, requestTracker, targetListener);
        }
    }

    public RequestTracker2(Context context, Handler handler, VideoSurfaceCallbacks manifestCallback) {
        this.type = 1;
        this.pendingRequests = context.getApplicationContext();
        this.requests = new ConnectivityReceiver(this, handler, manifestCallback);
    }
}
