/*
 * A single Handler whose type, chosen by the constructor, picks what handleMessage does with
 * target: drain queued local broadcasts (0), run a remote-config fetch (1), relay playback events
 * to remote callbacks (2), start playback on a weakly held manager (3), relay player events to
 * caller callbacks (4), animate a section index bar's fade (5), switch the video orientation (6),
 * or run one of two stored actions (any other type, 7 from its constructor). The first constructor
 * leaves both type and target to its caller, and each branch casts target to the class it expects,
 * so a mismatched pair fails with ClassCastException on the first message.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.util.Pair;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class MessageDispatchHandler extends Handler {
    public final int type;
    /**
     * Held as Object and cast in each branch; for type 3 it is a WeakReference, so this handler
     * does not keep the playback manager reachable.
     */
    public final Object target;

    public MessageDispatchHandler(Object target, Looper looper, int type) {
        super(looper);
        this.type = type;
        this.target = target;
    }

    /**
     * The no-argument Handler constructor binds to the calling thread's looper.
     */
    public MessageDispatchHandler(PlaybackManager playbackManager) {
        super();
        this.type = 3;
        this.target = new WeakReference<>(playbackManager);
    }

    /**
     * Type 7 has no case of its own and is served by the default branch.
     */
    public MessageDispatchHandler(HandlerActions handlerActions, Looper looper) {
        super(requireLooper(looper));
        this.type = 7;
        this.target = handlerActions;
    }

    // The looper is checked before it reaches the Handler constructor.
    private static Looper requireLooper(Looper looper) {
        if (looper == null) {
            NullChecks.throwParameterIsNull("looper");
            throw null;
        }
        return looper;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.type) {
            case 0:
                // For what 1 the pending list is drained in passes: each pass copies and clears it
                // under the receivers lock, then delivers outside the lock, so new broadcasts can
                // be queued meanwhile; handling returns only when a pass finds the list empty.
                if (message.what == 1) {
                    ReceiverQueue receiverQueue = (ReceiverQueue) this.target;
                    while (true) {
                        int size;
                        Pair[] pendingPairs;
                        synchronized (receiverQueue.receivers) {
                            size = receiverQueue.pendingBroadcasts.size();
                            if (size <= 0) {
                                return;
                            } else {
                                pendingPairs = new Pair[size];
                                receiverQueue.pendingBroadcasts.toArray(pendingPairs);
                                receiverQueue.pendingBroadcasts.clear();
                            }
                        }
                        for (Pair parsedPair : pendingPairs) {
                            int receiverCount = ((ArrayList) parsedPair.second).size();
                            for (int i = 0; i < receiverCount; i++) {
                                ReceiverRecord receiverRecord = (ReceiverRecord) ((ArrayList) parsedPair.second).get(i);
                                // Records flagged dead are skipped, so a receiver removed after
                                // its broadcast was queued is not called.
                                if (!receiverRecord.dead) {
                                    receiverRecord.receiver.onReceive(receiverQueue.appContext, (Intent) parsedPair.first);
                                }
                            }
                        }
                    }
                }
                // Reached only for what values other than 1.
                super.handleMessage(message);
                return;
            case 1:
                SyncConfig syncConfig;
                if (message == null) {
                    NullChecks.throwParameterIsNull("msg");
                    throw null;
                }
                super.handleMessage(message);
                Object obj = message.obj;
                // An obj that is not a SyncConfig ends handling without a fetch.
                if (obj instanceof SyncConfig) {
                    syncConfig = (SyncConfig) obj;
                } else {
                    syncConfig = null;
                }
                if (syncConfig != null) {
                    RemoteConfigCallback remoteConfigHost = (RemoteConfigCallback) this.target;
                    RemoteConfigUpdater remoteConfigUpdater = remoteConfigHost.updater;
                    // Without a network connection the request goes to deliverOffline instead of a
                    // fetch.
                    if (NetworkStateHelper.isNetworkConnected(LarkPlayerApplication.appContext)) {
                        // skipEmpty serves as the retry flag: a retry is logged as a watch event,
                        // and only an enabled first attempt records maxItems as the updater's last
                        // result.
                        boolean isRetry = syncConfig.skipEmpty;
                        if (isRetry) {
                            AppUtils2.sendWatchEvent("debug", "retry_fetchActive_request", "firebase_remote_config", "", syncConfig.getPriority());
                        }
                        if (syncConfig.enabled && !isRetry) {
                            remoteConfigUpdater.lastResult = syncConfig.maxItems;
                        }
                        ConfigReader configReader = ConfigReader.getInstance();
                        int[] codes = RemoteConfigClient.codes;
                        // cacheDuration becomes the minimum fetch interval; a negative value
                        // throws IllegalArgumentException instead of fetching, while the fetch
                        // timeout is fixed at 60 seconds.
                        long minFetchInterval = syncConfig.cacheDuration;
                        if (minFetchInterval >= 0) {
                            SettingsBuilder settingsBuilder = new SettingsBuilder(0);
                            settingsBuilder.fetchTimeoutInSeconds = 60L;
                            settingsBuilder.minimumFetchIntervalInSeconds = minFetchInterval;
                            ConfigCallable configCallable = new ConfigCallable(0, configReader, settingsBuilder);
                            // ConfigCallable runs on the reader's executor with the reader and the
                            // settings, and FetchCompletionListener receives the updater, reader,
                            // host and config once that task completes.
                            com.google.android.gms.tasks.Tasks.call(configReader.executor, configCallable).addOnCompleteListener(new FetchCompletionListener(remoteConfigUpdater, configReader, remoteConfigHost, syncConfig));
                            return;
                        }
                        throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minFetchInterval + " is an invalid argument");
                    }
                    RemoteConfigUpdater.deliverOffline(remoteConfigHost, syncConfig);
                    return;
                }
                return;
            case 2:
                super.handleMessage(message);
                int what = message.what;
                Object bridgeObject = this.target;
                // what 100 signals a reset, 200 a position, 300 an error and 400 new playlist ids;
                // any other value gets only the base handling.
                if (what != 100) {
                    if (what != 200) {
                        if (what != 300) {
                            if (what == 400) {
                                List list = (List) message.obj;
                                RemoteCallbackList callbacks = ((PlaybackCallbackDispatcher) bridgeObject).remoteCallbacks;
                                if (list != null) {
                                    // Unboxes the Integer list into an int array; a null obj skips
                                    // the broadcast entirely.
                                    int[] indices = new int[list.size()];
                                    for (int i = 0; i < list.size(); i++) {
                                        indices[i] = ((Integer) list.get(i)).intValue();
                                    }
                                    // Every broadcast here is paired with finishBroadcast in
                                    // finally, as RemoteCallbackList requires; a callback that
                                    // throws stops delivery to the rest of the list, and the
                                    // exception is only printed.
                                    try {
                                        int count = callbacks.beginBroadcast();
                                        for (int i = 0; i < count; i++) {
                                            ((PlaybackCallback2) callbacks.getBroadcastItem(i)).onPlaylistIdsUpdate(indices);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        callbacks.finishBroadcast();
                                    }
                                }
                            }
                        } else {
                            // arg1 carries the error code and obj the exception detail.
                            int errorCode = message.arg1;
                            PlaybackExceptionDetail playbackExceptionDetail = (PlaybackExceptionDetail) message.obj;
                            RemoteCallbackList errorCallbacks = ((PlaybackCallbackDispatcher) bridgeObject).remoteCallbacks;
                            try {
                                int count = errorCallbacks.beginBroadcast();
                                for (int i = 0; i < count; i++) {
                                    ((PlaybackCallback2) errorCallbacks.getBroadcastItem(i)).onPlaybackError(errorCode, playbackExceptionDetail);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                errorCallbacks.finishBroadcast();
                            }
                        }
                    } else {
                        // obj must be a Long; a null obj would fail on unboxing.
                        long time = ((Long) message.obj).longValue();
                        RemoteCallbackList timeCallbacks = ((PlaybackCallbackDispatcher) bridgeObject).remoteCallbacks;
                        try {
                            int count = timeCallbacks.beginBroadcast();
                            for (int i = 0; i < count; i++) {
                                ((PlaybackCallback2) timeCallbacks.getBroadcastItem(i)).onPositionChanged(time);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            timeCallbacks.finishBroadcast();
                        }
                    }
                } else {
                    PlaybackCallbackDispatcher bridge = (PlaybackCallbackDispatcher) bridgeObject;
                    RemoteCallbackList resetCallbacks = bridge.remoteCallbacks;
                    try {
                        int count = resetCallbacks.beginBroadcast();
                        for (int i = 0; i < count; i++) {
                            ((PlaybackCallback2) resetCallbacks.getBroadcastItem(i)).onPlaybackReset();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        resetCallbacks.finishBroadcast();
                    }
                    try {
                        // After the reset the whole media list is sent again, with the first call
                        // marked as the start and the last as the end; a list of 150 items or
                        // fewer goes in one call marked as both.
                        ArrayList playlist = (ArrayList) bridge.host.getMediaList();
                        if (playlist.size() <= 150) {
                            bridge.broadcastState(playlist, true, true);
                        } else {
                            // Rounds the chunk count up: 320 items give 320 / 150 = 2 plus 1 for
                            // the remaining 20, so the calls cover 0–150 (first), 150–300 and
                            // 300–320 (last).
                            int chunkCount = playlist.size() / 150;
                            if (playlist.size() % 150 > 0) {
                                chunkCount++;
                            }
                            for (int i = 0; i < chunkCount; i++) {
                                int start = i * 150;
                                int end = start + 150;
                                // Clamps the last chunk to the list's end.
                                if (end > playlist.size()) {
                                    end = playlist.size();
                                }
                                boolean isLast = i >= chunkCount - 1;
                                bridge.broadcastState(playlist.subList(start, end), i == 0, isLast);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 3:
                // The manager may already have been collected; then, or for any what other than 2,
                // the message is dropped. This type never calls the base handler.
                PlaybackCallback playbackCallback = (PlaybackCallback) ((WeakReference) this.target).get();
                if (playbackCallback != null && message.what == 2) {
                    Bundle bundle = (Bundle) message.obj;
                    // Bundle getters return 0, null or false for missing keys, so a bundle without
                    // them still starts playback with those defaults; the last argument is always
                    // false.
                    int index = bundle.getInt("index");
                    String source = bundle.getString("source");
                    ((PlaybackManager) playbackCallback).play(index, source, bundle.getBoolean("isClickedByUser"), bundle.getBoolean("autoPlay"), bundle.getBoolean("skipInvalidMedia"), false);
                    return;
                }
                return;
            case 4:
                super.handleMessage(message);
                int callerWhat = message.what;
                Object callerObject = this.target;
                // what 100 sets the current media, 200 updates the playback state and 400 sets the
                // playback flags; other values get only the base handling.
                if (callerWhat != 100) {
                    if (callerWhat != 200) {
                        if (callerWhat == 400) {
                            boolean booleanValue = ((Boolean) message.obj).booleanValue();
                            // obj gives the first flag, and any positive arg1 sets the second.
                            boolean hasFlag = message.arg1 > 0;
                            UiHandler openHub = (UiHandler) callerObject;
                            try {
                                int count = ((RemoteCallbackList) openHub.callbacks).beginBroadcast();
                                for (int i = 0; i < count; i++) {
                                    ((PlaybackCallerHelper) ((RemoteCallbackList) openHub.callbacks).getBroadcastItem(i)).setPlaybackFlags(booleanValue, hasFlag);
                                }
                            } catch (Exception e) {
                                // If the broadcast throws, the vertical player is opened directly
                                // with the same two flags, and the exception is logged.
                                NavigationUtils.startVerticalPlayer(LarkPlayerApplication.appContext, booleanValue, hasFlag);
                                SystemUtils.logException("CallerOpenVideoPlayer", e);
                            } finally {
                                ((RemoteCallbackList) openHub.callbacks).finishBroadcast();
                            }
                        }
                    } else {
                        int progressArg = message.arg1;
                        // arg1 and the Long in obj pass through unchanged; only arg2 equal to 1
                        // sets the flag.
                        boolean isFlagged = message.arg2 == 1;
                        long progressValue = ((Long) message.obj).longValue();
                        UiHandler progressHub = (UiHandler) callerObject;
                        try {
                            int count = ((RemoteCallbackList) progressHub.callbacks).beginBroadcast();
                            for (int i = 0; i < count; i++) {
                                ((PlaybackCallerHelper) ((RemoteCallbackList) progressHub.callbacks).getBroadcastItem(i)).updatePlaybackState(progressArg, progressValue, isFlagged);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            ((RemoteCallbackList) progressHub.callbacks).finishBroadcast();
                        }
                    }
                } else {
                    MediaWrapper mediaWrapper = (MediaWrapper) message.obj;
                    UiHandler mediaHub = (UiHandler) callerObject;
                    try {
                        int count = ((RemoteCallbackList) mediaHub.callbacks).beginBroadcast();
                        for (int i = 0; i < count; i++) {
                            ((PlaybackCallerHelper) ((RemoteCallbackList) mediaHub.callbacks).getBroadcastItem(i)).setCurrentMedia(mediaWrapper);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        ((RemoteCallbackList) mediaHub.callbacks).finishBroadcast();
                    }
                }
                return;
            case 5:
                super.handleMessage(message);
                SectionIndexBar sectionIndexBar = (SectionIndexBar) this.target;
                // State 1 fades in, 2 switches to fading out and 3 fades out; any other state
                // ignores the message, which ends the tick chain.
                int barState = sectionIndexBar.state;
                if (barState != 1) {
                    if (barState != 2) {
                        if (barState == 3) {
                            double fadingProgress = sectionIndexBar.alpha;
                            // Each tick removes 20% of the alpha: 1.0 → 0.8 → 0.64 → 0.512; once
                            // below 0.1 it snaps to 0 and state 0 makes the next tick do nothing.
                            sectionIndexBar.alpha = (float) (fadingProgress - 0.2 * fadingProgress);
                            if (sectionIndexBar.alpha < 0.1) {
                                sectionIndexBar.alpha = 0.0f;
                                sectionIndexBar.setState(0);
                            }
                            sectionIndexBar.recyclerView.invalidate();
                            // Repaints the list and schedules the next tick with 10L.
                            sectionIndexBar.scheduleHide(10L);
                            return;
                        }
                        return;
                    }
                    // Moves to fading out without a repaint or another scheduled tick.
                    sectionIndexBar.setState(3);
                    return;
                }
                float risingProgress = sectionIndexBar.alpha;
                // Each tick closes 20% of the gap to 1: 0 → 0.2 → 0.36 → 0.488; above 0.9 it snaps
                // to 1 and moves to state 2.
                sectionIndexBar.alpha = (float) (risingProgress + (1.0f - risingProgress) * 0.2);
                if (sectionIndexBar.alpha > 0.9) {
                    sectionIndexBar.alpha = 1.0f;
                    sectionIndexBar.setState(2);
                }
                sectionIndexBar.recyclerView.invalidate();
                sectionIndexBar.scheduleHide(10L);
                return;
            case 6:
                if (message == null) {
                    NullChecks.throwParameterIsNull("msg");
                    throw null;
                }
                // Any what other than 500 is ignored.
                if (message.what == 500) {
                    // arg1 == 2 gives orientation 6 (sensor landscape); any other value gives 7 (sensor portrait).
                    int newState = message.arg1 == 2 ? 6 : 7;
                    VideoPlayerViewModel playerViewModel = ((BaseVideoPlayerFragment) this.target).playerViewModel;
                    // Skipped while the fragment has no view model.
                    if (playerViewModel != null) {
                        playerViewModel.setOrientation(newState, false);
                    }
                }
                return;
            default:
                if (message == null) {
                    NullChecks.throwParameterIsNull("msg");
                    throw null;
                }
                // what 1 runs firstAction only when it is set; what 2 calls secondAction directly,
                // so that action must be set before such a message arrives. Other values are
                // ignored.
                if (message.what == 1) {
                    HandlerActions handlerActions = (HandlerActions) this.target;
                    Runnable firstAction = handlerActions.firstAction;
                    if (firstAction != null) {
                        firstAction.run();
                    }
                } else if (message.what == 2) {
                    ((HandlerActions) this.target).secondAction.run();
                }
                return;
        }
    }
}
