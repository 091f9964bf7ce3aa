/*
 * Runs one small deferred action, chosen by the integer kind, against the single target object
 * given at construction. Most cases cast target to the type they expect, so pairing a kind with a
 * target of another type fails with ClassCastException only when run() is called. Kinds 6 and 12
 * go to the private helpers countDown and disableAndRelease, which read target the same way. Any
 * kind without its own case, including negative values and values above 28, goes to the default
 * chart-playlist branch. The runner keeps no state beyond its two final fields, so running it more
 * than once relies on each target's own flags or counters.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.helper.widget.CarouselAccess;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceViewAccess;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollectorAccess;
import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecCallbackAccess;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.DefaultTimeBarAccess;
import androidx.media3.ui.PlayerControlViewAccess;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordevio.larkplayer.data.Song;
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.feature.player.handler.PlaybackMediaSessionHandler$MediaSessionCallback;
import com.tordevio.larkplayer.feature.web.ui.BaseHybridWebViewFragment;
import com.tordevio.larkplayer.feature.web.ui.BaseWebViewFragment;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPNestedscrollview;
import com.tordevio.larkplayer.module.guide.SettingsGuide;
import com.tordevio.larkplayer.module.imagecrop.ImageCropFragment;
import com.tordevio.larkplayer.module.other.scan.ScanFilterFragment;
import com.tordevio.larkplayer.module.search.SearchWebViewFragment;
import com.tordevio.larkplayer.module.trending.ChartPlaylistComponentViewHolder;
import com.tordevio.v4.gui.model.RemoteContent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function0;

/**
 * Each instance binds one action to one target, so it can be handed to anything that accepts a
 * Runnable, such as View.post.
 */
public final class TaskRunner2 implements Runnable {
    /**
     * Picks the case in run(). Only 0 to 28 have their own cases; every other value uses the
     * default branch.
     */
    public final int kind;
    /**
     * The object the chosen action works on. Its expected type depends on kind.
     */
    public final Object target;

    public TaskRunner2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // kind selects which deferred action is run against target
        switch (this.kind) {
            // Runs the stored runnable and then clears it, so a later run with no new runnable
            // stored does nothing.
            case 0:
                Object executor = this.target;
                Runnable runnable = androidx.activity.ComponentActivityAccess.getCurrentRunnable(executor);
                if (runnable != null) {
                    runnable.run();
                    // Clearing happens only after run() returns. If the runnable throws, it stays
                    // stored.
                    androidx.activity.ComponentActivityAccess.setCurrentRunnable(executor, null);
                    return;
                }
                return;
            case 1:
                Carousel carousel = (Carousel) this.target;
                MotionLayout motionLayout = CarouselAccess.getMotionLayout(carousel);
                int i = CarouselAccess.getAnimateTargetDelay(carousel);
                // The duration is set before either transition call, so whichever transition
                // follows uses the target delay.
                motionLayout.setTransitionDuration(i);
                // When the target index equals the current index, the else branch moves to the
                // next state.
                if (CarouselAccess.getTargetIndex(carousel) < CarouselAccess.getIndex(carousel)) {
                    CarouselAccess.getMotionLayout(carousel).transitionToState(CarouselAccess.getPreviousState(carousel), i);
                    return;
                } else {
                    CarouselAccess.getMotionLayout(carousel).transitionToState(CarouselAccess.getNextState(carousel), i);
                    return;
                }
            case 2:
                // The event time is produced before the listener set is released, and the release
                // event is sent before that, so listeners still receive the released event.
                androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector collector = (androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector) this.target;
                androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime = DefaultAnalyticsCollectorAccess.generateCurrentPlayerMediaPeriodEventTime(collector);
                DefaultAnalyticsCollectorAccess.sendEvent(collector, eventTime, 1028, listener -> listener.onPlayerReleased(eventTime));
                // Releasing the listener set comes last, after the final event has been
                // dispatched.
                DefaultAnalyticsCollectorAccess.getListeners(collector).release();
                return;
            case 3:
                PeriodicFlusher flusher = (PeriodicFlusher) this.target;
                // Flushes once elapsedMs reaches 300000 and restarts the count at 0. For example,
                // 299999 leaves both the sink and the counter unchanged, while 300000 flushes and
                // resets.
                if (flusher.elapsedMs >= 300000) {
                    flusher.sink.flush();
                    flusher.elapsedMs = 0;
                    return;
                }
                return;
            case 4:
                PlayerReleaser releaser = (PlayerReleaser) this.target;
                // The released flag makes a second run do nothing. release is called only when a
                // session exists, but the manager removal and the flag always happen.
                if (!releaser.released) {
                    DrmSession session = releaser.session;
                    if (session != null) {
                        session.release(releaser.dispatcher);
                    }
                    releaser.manager.references.remove(releaser);
                    releaser.released = true;
                    return;
                }
                return;
            case 5:
                ((DeferredResultReceiver) this.target).onResult(null);
                return;
            case 6:
                countDown();
                return;
            case 7:
                PendingCounter counter = (PendingCounter) this.target;
                // The decrement is kept even when it makes the count negative. Pending 1 becomes 0
                // and calls onDone once; a later run takes it to -1 and throws with message "-1".
                int i2 = counter.pending - 1;
                counter.pending = i2;
                if (i2 <= 0) {
                    // Zero is the only value that reaches the callback; every negative count
                    // throws.
                    if (i2 >= 0) {
                        counter.callback.onDone();
                        return;
                    }
                    throw new IllegalStateException(String.valueOf(counter.pending));
                }
                return;
            case 8:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.target;
                // The surface is read once so that the same object is given to the listeners and
                // then released.
                Surface surface = sphericalGLSurfaceView.getVideoSurface();
                if (surface != null) {
                    // Listeners are told the surface is destroyed before it is released, so they
                    // stop using it first. With no surface, no listener is called, but the texture
                    // is still released.
                    Iterator<SphericalGLSurfaceView.VideoSurfaceListener> it = SphericalGLSurfaceViewAccess.getVideoSurfaceListeners(sphericalGLSurfaceView).iterator();
                    while (it.hasNext()) {
                        it.next().onVideoSurfaceDestroyed(surface);
                    }
                }
                SurfaceTexture surfaceTexture = SphericalGLSurfaceViewAccess.getSurfaceTexture(sphericalGLSurfaceView);
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both references are cleared after release, so no released object stays reachable
                // through the view.
                SphericalGLSurfaceViewAccess.setSurfaceTexture(sphericalGLSurfaceView, null);
                SphericalGLSurfaceViewAccess.setSurface(sphericalGLSurfaceView, null);
                return;
            case 9:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                int i3 = DefaultTimeBar.DEFAULT_BAR_HEIGHT_DP;
                DefaultTimeBarAccess.stopScrubbing(defaultTimeBar, false);
                return;
            case 10:
                PlayerControlView playerControlView = (PlayerControlView) this.target;
                float[] fArr = PlayerControlViewAccess.getPlaybackSpeeds();
                PlayerControlViewAccess.updateProgress(playerControlView);
                return;
            // Requests a redraw of the player view.
            case 11:
                ((PlayerView) this.target).invalidate();
                return;
            case 12:
                // Runs under the target's monitor; see disableAndRelease.
                disableAndRelease();
                return;
            case 13:
                HashMap hashMap = CompositionFactory.taskCache;
                // Closes the zip stream without letting a close failure escape from run().
                IoUtils.closeQuietly((ZipInputStream) this.target);
                return;
            case 14:
                HashMap hashMap2 = CompositionFactory.taskCache;
                // Closes the plain stream the same way as kind 13.
                IoUtils.closeQuietly((InputStream) this.target);
                return;
            case 15:
                com.airbnb.lottie.LottieDrawable callback4 = (com.airbnb.lottie.LottieDrawable) this.target;
                boolean z = com.airbnb.lottie.L.DBG;
                // A drawable with no attached callback gets no redraw request; nothing else
                // happens.
                Drawable.Callback callback = callback4.getCallback();
                if (callback != null) {
                    callback.invalidateDrawable(callback4);
                    return;
                }
                return;
            case 16:
                RecommendPlaylistCard recommendPlaylistCard = (RecommendPlaylistCard) this.target;
                int i4 = RecommendPlaylistCard.DEFAULT_INDEX;
                // A null captured card throws a parameter check instead of returning quietly.
                if (recommendPlaylistCard == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                MediaWrapper mediaWrapper = recommendPlaylistCard.currentMedia;
                // Playback starts only when the current media is in a non-empty list. A current
                // item missing from the list does nothing.
                if (mediaWrapper != null && recommendPlaylistCard.mediaWrappers.size() > 0 && recommendPlaylistCard.mediaWrappers.contains(mediaWrapper)) {
                    List list = recommendPlaylistCard.mediaWrappers;
                    int count = RecommendState.DEFAULT_COUNT;
                    CurrentPlayListUpdateEvent currentPlayListUpdateEvent = null;
                    // The event tags the play list with source "songs_recommend" and stores the
                    // list size in updateType. For example, a list of 12 wrappers gives updateType
                    // 12.
                    if (list != null) {
                        currentPlayListUpdateEvent = new CurrentPlayListUpdateEvent();
                        currentPlayListUpdateEvent.playlistSource = "songs_recommend";
                        currentPlayListUpdateEvent.updateType = list.size();
                    }
                    // The player screen opens only when playMedia reports true.
                    if (CommonUtils.playMedia(mediaWrapper, list, null, currentPlayListUpdateEvent)) {
                        PlayerNavigator.showPlayer(recommendPlaylistCard.context);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                PlayerListener3 playerListener3 = (PlayerListener3) this.target;
                boolean z2 = PlaybackModeState.initialized;
                if (playerListener3 != null) {
                    // Removes this listener from the shared PlaybackModeState listener collection,
                    // so it gets no further mode callbacks.
                    PlaybackModeState.listeners.remove(playerListener3);
                    return;
                } else {
                    NullChecks.throwParameterIsNull("$listener");
                    throw null;
                }
            case 18:
                // Media button presses; key codes 126 = play, 87 = next, 88 = previous
                PlaybackMediaSessionHandler$MediaSessionCallback playbackMediaSessionHandler$MediaSessionCallback = (PlaybackMediaSessionHandler$MediaSessionCallback) this.target;
                // pressState 1 to 4 means play, pause, next and previous. Any other value only
                // clears pendingRunnable.
                int i5 = playbackMediaSessionHandler$MediaSessionCallback.pressState;
                BaseController baseController = playbackMediaSessionHandler$MediaSessionCallback.handler;
                // Play resumes directly only when the host is already prepared.
                if (i5 == 1) {
                    if (((PlaybackManager) baseController.host).isPrepared()) {
                        PlaybackManager playbackManager = (PlaybackManager) baseController.host;
                        SystemUtils.isDebugLoggerEnabled();
                        playbackManager.playCurrent(true);
                    } else {
                        SystemUtils.isDebugLoggerEnabled();
                        // When not prepared, play either goes through a dispatched media key or
                        // loads the last play list, depending on isPlaybackEmpty.
                        if (PlaybackUtils.isPlaybackEmpty(baseController.context)) {
                            PlaybackUtils.handleMediaKeyEvent(baseController.host, 126);
                        } else {
                            SystemUtils.isDebugLoggerEnabled();
                            ((PlaybackManager) baseController.host).loadLastPlayList("music", "MediaSessionHandler", true);
                        }
                    }
                } else if (i5 == 2) {
                    // Pause sends a watch event, stops playback through the watch-dog delegate
                    // with reason code 1 and its call-site tag, and then pauses the manager.
                    SystemUtils.isDebugLoggerEnabled();
                    AppUtils2.sendWatchEvent("debug", "pause", "onPlayPause", "pause", 0L);
                    ((PlaybackWatchDog) ((PlaybackManager) baseController.host).playerDelegate).stopPlayback(1, "PlaybackMediaSessionHandler#onPlayPause()->MediaButtonAction.PAUSE", false);
                    ((PlaybackManager) baseController.host).pause();
                } else if (i5 == 3) {
                    SystemUtils.isDebugLoggerEnabled();
                    // Next and previous use handler.playbackManager, while play and pause use
                    // handler.host.
                    PlaybackManager playbackManager2 = (PlaybackManager) playbackMediaSessionHandler$MediaSessionCallback.handler.playbackManager;
                    // A media key is dispatched only when playback is empty and the manager is not
                    // prepared. Every other case calls next directly with source
                    // "notification_click".
                    if (PlaybackUtils.isPlaybackEmpty(playbackManager2.playbackService) && !playbackManager2.isPrepared()) {
                        PlaybackUtils.handleMediaKeyEvent(playbackManager2, 87);
                    } else {
                        playbackManager2.next("notification_click", true);
                    }
                } else if (i5 == 4) {
                    SystemUtils.isDebugLoggerEnabled();
                    // Same rule as next: the key-event path is used only when playback is empty
                    // and the manager is not prepared.
                    PlaybackManager playbackManager3 = (PlaybackManager) playbackMediaSessionHandler$MediaSessionCallback.handler.playbackManager;
                    if (PlaybackUtils.isPlaybackEmpty(playbackManager3.playbackService) && !playbackManager3.isPrepared()) {
                        PlaybackUtils.handleMediaKeyEvent(playbackManager3, 88);
                    } else {
                        playbackManager3.previous("notification_click", true);
                    }
                }
                // Cleared after every branch, so a later press is never held back by a runnable
                // that has already run.
                playbackMediaSessionHandler$MediaSessionCallback.pendingRunnable = null;
                return;
            case 19:
                BaseHybridWebViewFragment baseHybridWebViewFragment = (BaseWebViewFragment) this.target;
                int i6 = BaseWebViewFragment.DEFAULT_FLAG2;
                // A null captured fragment throws before the web view is read.
                if (baseHybridWebViewFragment == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // With no web view, nothing is built or sent.
                WebView webView = baseHybridWebViewFragment.webView;
                if (webView != null) {
                    JSONObject jSONObject = new JSONObject();
                    // A JSONException is swallowed, so the object may be left with only the keys
                    // added before it.
                    try {
                        jSONObject.put("state", true);
                        jSONObject.put("permission", "OVERLAY");
                        jSONObject.toString();
                    } catch (JSONException unused) {
                    }
                    // With both keys added, the call becomes
                    // javascript:permissionSync('{"state":true,"permission":"OVERLAY"}'). A blank
                    // string would give javascript:permissionSync() with no argument.
                    String jSONObject2 = jSONObject.toString();
                    NullChecks.checkNotNullExpression(jSONObject2, "toString(...)");
                    String format = String.format("javascript:%s(%s)", Arrays.copyOf(new Object[]{"permissionSync", !StringUtils.isBlank(jSONObject2) ? "'" + jSONObject2 + "'" : ""}, 2));
                    NullChecks.checkNotNullExpression(format, "format(...)");
                    // Evaluated with a null result callback, so whatever the page function returns
                    // is ignored.
                    webView.evaluateJavascript(format, null);
                    return;
                }
                return;
            case 20:
                // The captured activity is checked for null, and a null throws before any
                // permission request starts.
                MainActivity mainActivity = (MainActivity) this.target;
                MainActivity mainActivity2 = MainActivity.instance;
                if (mainActivity != null) {
                    // Asks for the video permission under the source label "app_start".
                    // MainActivityHandler kind 1 on the same activity receives the outcome.
                    AppVersions.requestPermissionDefault(mainActivity, AppUtils3.getVideoPermission(), "app_start", null, new MainActivityHandler(mainActivity, 1), 24);
                    return;
                } else {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
            case 21:
                OnlinePlaylist2 onlinePlaylist2 = (OnlinePlaylist2) this.target;
                PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                // The save is done while holding the database singleton's monitor, so it cannot
                // overlap other code that locks the same instance.
                MediaDatabase instance = MediaDatabase.getInstance();
                synchronized (instance) {
                    instance.saveOnlinePlaylist(onlinePlaylist2);
                }
                return;
            case 22:
                // A null captured view throws. While the user is still touching, the idle callback
                // is not called.
                LPNestedscrollview lPNestedscrollview = (LPNestedscrollview) this.target;
                int i7 = LPNestedscrollview.DEFAULT_DURATION;
                if (lPNestedscrollview == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                } else if (!lPNestedscrollview.getTouching()) {
                    // The idle callback is optional; if none is set, nothing happens.
                    Function0 function0 = lPNestedscrollview.getOnScrollIdle();
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            // Moves the adapter view's selection to the first position.
            case 23:
                ((android.widget.AdapterView) this.target).setSelection(0);
                return;
            case 24:
                LoadMoreAdapterHelper loadMoreAdapterHelper = (LoadMoreAdapterHelper) this.target;
                // Apart from this null check on the captured helper, this kind has no effect.
                if (loadMoreAdapterHelper != null) {
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            case 25:
                SettingsGuide.SettingsGuideFragment settingsGuide$SettingsGuideFragment = (SettingsGuide.SettingsGuideFragment) this.target;
                int i9 = SettingsGuide.SettingsGuideFragment.DEFAULT_STEP;
                if (settingsGuide$SettingsGuideFragment == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Broadcasts a dismiss action limited to this app's own package, so receivers in
                // other apps cannot receive it.
                Intent intent = new Intent("com.tordevio.larkplayer.module.guide.ACTION.DISMISS_SETTINGS_GUIDE");
                intent.setPackage(AppGlobals.appContext.getPackageName());
                // If the fragment is no longer attached to an activity, no broadcast is sent.
                Context activity = settingsGuide$SettingsGuideFragment.getActivity();
                if (activity != null) {
                    activity.sendBroadcast(intent);
                    return;
                }
                return;
            case 26:
                ImageCropFragment imageCropFragment = (ImageCropFragment) this.target;
                if (imageCropFragment != null) {
                    // The failure toast is shown even when the fragment has no activity. The back
                    // press happens only when one is attached.
                    ToastUtils.show(R.string.failed);
                    ComponentActivity activity2 = imageCropFragment.getActivity();
                    if (activity2 != null) {
                        activity2.onBackPressed();
                        return;
                    }
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            case 27:
                ScanFilterFragment scanFilterFragment = (ScanFilterFragment) this.target;
                if (scanFilterFragment != null) {
                    ScanFilterBinding scanFilterBinding = scanFilterFragment.binding;
                    // Reading the binding before it is set throws an uninitialized-property error,
                    // not a null check on the fragment.
                    if (scanFilterBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = scanFilterBinding.list.getLayoutManager();
                    // A list that uses any other layout manager is left where it is.
                    LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                    if (linearLayoutManager != null) {
                        linearLayoutManager.scrollToPositionWithOffset(0, 0);
                        return;
                    }
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            case 28:
                SearchWebViewFragment searchWebViewFragment = (SearchWebViewFragment) this.target;
                int i11 = SearchWebViewFragment.NO_VALUE;
                if (searchWebViewFragment == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                // The web view is read again before each use, and each read is checked for null on
                // its own.
                WebView searchView = searchWebViewFragment.getWebView();
                // The view goes back and becomes visible only when it has history to go back to;
                // otherwise nothing changes.
                if (searchView != null && searchView.canGoBack()) {
                    WebView backView = searchWebViewFragment.getWebView();
                    if (backView != null) {
                        backView.goBack();
                    }
                    // setVisibility(0) is View.VISIBLE.
                    View visibleView = searchWebViewFragment.getWebView();
                    if (visibleView != null) {
                        visibleView.setVisibility(0);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                // Handles every kind without its own case: it consumes a pending chart update that
                // belongs to this holder.
                ChartPlaylistComponentViewHolder chartPlaylistComponentViewHolder = (ChartPlaylistComponentViewHolder) this.target;
                int i12 = ChartPlaylistComponentViewHolder.DEFAULT_VALUE;
                if (chartPlaylistComponentViewHolder != null) {
                    // With no pending update there is nothing to do, and the shared holder stays
                    // null.
                    PendingUpdate pendingUpdate = PendingUpdateHolder.pendingUpdate;
                    if (pendingUpdate != null) {
                        // A holder with no source of its own is compared as
                        // "leaderboard_component".
                        String t = ActivityResultHelper.getSourceOrDefault(chartPlaylistComponentViewHolder.getSource(), "leaderboard_component");
                        // An update whose source does not match is left in place, so a holder with
                        // the matching source can still consume it.
                        if (NullChecks.areEqual(pendingUpdate.source, t)) {
                            RemoteContent remoteContent = pendingUpdate.content;
                            Iterable<Song> songs = remoteContent.getSongs();
                            // If the content has no songs, the update is not cleared and stays
                            // pending.
                            if (songs != null) {
                                // Each song becomes one media wrapper, in the order the songs are
                                // iterated.
                                ArrayList arrayList = new ArrayList(CollectionUtil.sizeOf(songs));
                                for (Song song : songs) {
                                    arrayList.add(song.transformToMediaWrapper());
                                }
                                MediaWrapper mediaWrapper2 = pendingUpdate.media;
                                Object extra = chartPlaylistComponentViewHolder.getExtra();
                                PlaylistFetchAction playlistFetchAction = extra instanceof PlaylistFetchAction ? (PlaylistFetchAction) extra : null;
                                // The event gets the playlist info only when the holder's extra is
                                // a PlaylistFetchAction; otherwise it gets null. The media is
                                // added to a playlist only when playMedia reports true.
                                if (CommonUtils.playMedia(mediaWrapper2, arrayList, null, CommonUtils.createPlaylistEvent(playlistFetchAction != null ? playlistFetchAction.playlistInfo : null, chartPlaylistComponentViewHolder.getSource(), null))) {
                                    PlayListHelper.addMediaToPlaylist(pendingUpdate.media, chartPlaylistComponentViewHolder.getTrackHelper(), Analytics3.Companion.getUrlQueryParam(remoteContent.getAction()));
                                }
                                // Cleared whether or not playback started, so the same update is
                                // not played twice.
                                PendingUpdateHolder.pendingUpdate = null;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
        }
    }

    /**
     * Clearing enabled and releasing the resource in one block means any code that reads enabled
     * under the same lock sees false once the resource has been released.
     */
    private final void disableAndRelease() {
        ReleaseController controller = (ReleaseController) this.target;
        synchronized (controller) {
            controller.enabled = false;
            controller.resource.release();
        }
    }

    /**
     * Counts down one pending codec flush. The real flush runs only when the count reaches exactly
     * zero.
     */
    private final void countDown() {
        Object tracker = this.target;
        // Uses the callback's own lock, so the shut-down check, the count change and the flush
        // happen as one step.
        synchronized (AsynchronousMediaCodecCallbackAccess.getLock(tracker)) {
            // After shutdown the count is left unchanged and nothing is flushed.
            if (!AsynchronousMediaCodecCallbackAccess.isShutDown(tracker)) {
                long j = AsynchronousMediaCodecCallbackAccess.getPendingFlushCount(tracker) - 1;
                AsynchronousMediaCodecCallbackAccess.setPendingFlushCount(tracker, j);
                // For example, a count of 1 drops to 0 and runs flushInternal; a count of 0 drops
                // to -1.
                if (j <= 0) {
                    // A negative count is stored as an internal IllegalStateException instead of
                    // being thrown on this thread.
                    if (j < 0) {
                        AsynchronousMediaCodecCallbackAccess.setInternalException(tracker, new IllegalStateException());
                    } else {
                        AsynchronousMediaCodecCallbackAccess.flushInternal(tracker);
                    }
                }
            }
        }
    }
}
