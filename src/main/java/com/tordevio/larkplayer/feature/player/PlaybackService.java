/*
 * Concrete playback service base that builds the whole playback object graph in onCreate, serves a
 * PlaybackServiceBridge as its binder, and hands start commands to the PlaybackManager. onCreate
 * must run in order: preferences, then the manager and its UI handler thread, then the facade and
 * handlers stored on PlaybackHandlerManager, then the manager's fields copied from those handlers,
 * and finally attaching every handler. onDestroy reverses this: it stops playback, quits the
 * thread, detaches the handlers and clears the static references. The static instance,
 * AppVersionUtils preferences and PlaybackHandlerManager.instance are state shared with code
 * outside the service.
 */
package com.tordevio.larkplayer.feature.player;

import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteCallbackList;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.ActionRunnable2;
import app.core.AppComponent2;
import app.core.AppPrefs;
import app.core.AppUtils2;
import app.core.AppUtils4;
import app.core.AppVersionUtils;
import app.core.AudioFocusHandler;
import app.core.BaseController;
import app.core.BridgeRunnable;
import app.core.CounterState;
import app.core.AppComponent3;
import app.core.PrefsEditor;
import app.core.DelegateForwarder;
import app.core.DeviceUtil;
import app.core.HeadphoneAlert;
import app.core.MainThreadExecutor;
import app.core.MediaPlaybackReporter;
import app.core.MediaQueueManager;
import app.core.MediaSessionManager2;
import app.core.MessageDispatchHandler;
import app.core.NotificationHandler;
import app.core.PlaybackCallbackDispatcher;
import app.core.PlaybackController2;
import app.core.PlaybackController3;
import app.core.PlaybackEventReceiver;
import app.core.PlaybackEventRelay;
import app.core.PlaybackHandlerManager;
import app.core.PlaybackHelper;
import app.core.PlaybackManager;
import app.core.PlaybackNotificationManager;
import app.core.PlaybackRemoteControlHandler;
import app.core.PlaybackServiceBridge;
import app.core.PlaybackWatchDog;
import app.core.PlayerAdapter;
import app.core.PlayerStateListener3;
import app.core.PlayerStateListener;
import app.core.PlayerStateListener2;
import app.core.PlaylistLoader2;
import app.core.SystemUtils;
import app.core.TrackSelectionHelper;
import app.core.TypedDelegate;
import app.core.UiHandler;
import app.core.VideoState;
import app.core.WrappedSource;
import app.core.Intrinsics;

public abstract class PlaybackService extends AbstractPlaybackService {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no service is alive.
     */
    public static PlaybackService instance;
    /**
     * Assigned only near the end of onCreate, after all handlers are attached; it is null before
     * then.
     */
    public PlaybackManager playbackDelegate;
    /**
     * Built in the constructor so onBind can return it; onDestroy sets it to null.
     */
    public PlaybackServiceBridge serviceBinder;

    public PlaybackService() {
        PlaybackServiceBridge playbackServiceBridge = new PlaybackServiceBridge();
        playbackServiceBridge.playbackService = this;
        serviceBinder = playbackServiceBridge;
    }

    public final IBinder onBind(Intent intent) {
        if (intent != null) {
            intent.toUri(1);
        }
        return this.serviceBinder;
    }

    /**
     * Returning true makes the system call onRebind, rather than onBind, when clients bind again.
     */
    public final boolean onUnbind(Intent intent) {
        super.onUnbind(intent);
        if (intent != null) {
            intent.toUri(1);
        }
        return true;
    }

    public final void onRebind(Intent intent) {
        super.onRebind(intent);
        if (intent != null) {
            intent.toUri(1);
        }
    }

    public void onCreate() {
        super.onCreate();
        instance = this;
        SystemUtils.isDebugLoggerEnabled();
        // Preferences are created and flagged ready first, before any handler built below can read
        // them.
        AppVersionUtils.preferences = new AppComponent3(this).create(getPackageName() + "_preferences");
        AppVersionUtils.playbackStatePreferences = new PrefsEditor(this, "pref_key_playback_state_cache");
        AppVersionUtils.preferencesReady = true;
        PlaybackWatchDog playbackWatchDog = new PlaybackWatchDog();
        playbackWatchDog.recordStore = new TypedDelegate(15);
        playbackWatchDog.playbackService = this;
        // PlaybackManager is the hub: it holds this service, the watchdog as its player delegate
        // and, from further down, every handler.
        PlaybackManager playbackManager = new PlaybackManager();
        playbackManager.stopTarget = new TypedDelegate(13, playbackManager);
        playbackManager.playerStateListener = new PlayerStateListener(playbackManager);
        playbackManager.playbackService = this;
        playbackManager.playerDelegate = playbackWatchDog;
        UiHandler uiHandler = new UiHandler();
        uiHandler.callbacks = new RemoteCallbackList<>();
        // The UI handler dispatches on its own thread; getLooper waits until that thread has
        // prepared its looper.
        Thread thread = new HandlerThread("PlaybackCallerHelperThread");
        uiHandler.thread = thread;
        uiHandler.delegate = playbackManager;
        playbackManager.uiHandler = uiHandler;
        try {
            thread.start();
            Looper looper = ((HandlerThread) uiHandler.thread).getLooper();
            uiHandler.handler = new MessageDispatchHandler(uiHandler, looper, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PlaybackHandlerManager handlerManager = PlaybackHandlerManager.getInstance(playbackManager);
        PlaybackManager delegate = handlerManager.playbackManager;
        PlaybackService service = delegate.playbackService;
        HeadphoneAlert facadeConfig = handlerManager.timeoutTask;
        PlaybackController2 facade = new PlaybackController2();
        TypedDelegate queueCallback = new TypedDelegate(12, facade);
        PlaybackEventRelay playerEventRelay = new PlaybackEventRelay(10, facade);
        facade.service = service;
        facade.config = facadeConfig;
        facade.eventRelay = new PlaybackEventRelay(11, 0);
        PlaybackController3 playerController = new PlaybackController3();
        playerController.prepared = false;
        playerController.ended = false;
        playerController.lastPositionMs = 0L;
        playerController.durationFallback = 0L;
        playerController.pendingSeekMs = -1L;
        playerController.seekPending = false;
        PlayerStateListener2 playerEventListener = new PlayerStateListener2(playerController);
        playerController.host = playerEventRelay;
        // service comes from the manager just built, which carries this service; a null here
        // raises NullPointerException naming "context".
        if (service == null) {
            Intrinsics.throwParameterIsNullNPE("context");
            throw null;
        }
        PlayerStateListener3 playerCore = new PlayerStateListener3(service, playerController);
        // The player core's setup is passed to MainThreadExecutor, so it may run after onCreate
        // returns.
        MainThreadExecutor.run(new ActionRunnable2(10, playerCore));
        playerController.session = playerCore;
        CopyOnWriteArrayList listeners = playerCore.listeners;
        // The contains check stops the same listener from being added twice to the copy-on-write
        // list.
        if (!listeners.contains(playerEventListener)) {
            listeners.add(playerEventListener);
        }
        facade.playerController = playerController;
        facade.primaryAdapter = new PlayerAdapter(playerCore);
        facade.secondaryAdapter = new PlayerAdapter(playerCore);
        facade.counter = new CounterState(3);
        // The play modes that the user last chose (VideoPlayModeTask saves them); in order, repeating all, until one is chosen.
        facade.counter.primary = AppPrefs.getPrefs().getInt("key_audio_play_mode", 1);
        facade.counter.secondary = AppPrefs.getPrefs().getInt("key_video_play_mode", 1);
        (facade.mediaQueueManager = new MediaQueueManager(queueCallback)).config = facadeConfig;
        // The facade must be on the handler manager before the getters below read it back.
        handlerManager.facade = facade;
        // Each handler receives the delegate twice, so every handler is wired to the same
        // PlaybackManager.
        PlaybackRemoteControlHandler remoteControlHandler = new PlaybackRemoteControlHandler(delegate, delegate);
        remoteControlHandler.receiverRegistered = false;
        handlerManager.remoteControlHandler = remoteControlHandler;
        handlerManager.phoneStateHandler = new NotificationHandler(delegate, delegate);
        HeadphoneAlert headsetConfig = handlerManager.hideTask;
        handlerManager.headsetHandler = new AudioFocusHandler(delegate, delegate, headsetConfig);
        DelegateForwarder sessionConfig = handlerManager.delayedTask;
        handlerManager.mediaSessionHandler = new MediaSessionManager2(delegate, delegate, sessionConfig);
        WrappedSource notificationConfig = handlerManager.progressTracker;
        handlerManager.notificationHandler = new PlaybackNotificationManager(delegate, delegate, notificationConfig);
        VideoState wakeLockHandler = new VideoState(delegate, delegate);
        wakeLockHandler.held = false;
        handlerManager.wakeLockHandler = wakeLockHandler;
        handlerManager.assistHandler = new MediaPlaybackReporter(delegate, delegate);
        PlaylistLoader2 cacheHandler = new PlaylistLoader2(delegate, delegate);
        handlerManager.cacheHandler = cacheHandler;
        TrackSelectionHelper videoPlayHandler = new TrackSelectionHelper(delegate, delegate);
        videoPlayHandler.hasVideoTrack = false;
        videoPlayHandler.isLoading = false;
        videoPlayHandler.isMuted = false;
        handlerManager.videoPlayHandler = videoPlayHandler;
        handlerManager.messageHandler = new PlaybackEventReceiver(delegate, delegate);
        handlerManager.externalCallbackHandler = new PlaybackCallbackDispatcher(delegate, delegate);
        handlerManager.adsHandler = new PlaybackHelper(delegate, delegate);
        // These copy each handler from the handler manager onto the PlaybackManager's own fields,
        // so the handlers must already be built above.
        playbackManager.remoteHandler = PlaybackHandlerManager.getInstance(playbackManager).getPlaybackRemoteControlHandler();
        playbackManager.notificationHandler = PlaybackHandlerManager.getInstance(playbackManager).getPlaybackPhoneStateAndFocusHandler();
        playbackManager.focusHandler = PlaybackHandlerManager.getInstance(playbackManager).getPlaybackHeadsetHandler();
        playbackManager.mediaSessionHandler = PlaybackHandlerManager.getInstance(playbackManager).getPlaybackMediaSessionHandler();
        playbackManager.serviceNotifier = PlaybackHandlerManager.getInstance(playbackManager).getPlaybackNotificationHandler();
        playbackManager.progressHandler = PlaybackHandlerManager.getInstance(playbackManager).getPlaybackWakeLockHandler();
        playbackManager.statsTracker = PlaybackHandlerManager.getInstance(playbackManager).getPlaybackAssistHandler();
        playbackManager.playlistLoader = PlaybackHandlerManager.getInstance(playbackManager).getPlaybackCacheHandler();
        playbackManager.videoState = PlaybackHandlerManager.getInstance(playbackManager).getPlaybackVideoPlayHandler();
        playbackManager.playerHandler = PlaybackHandlerManager.getInstance(playbackManager).getPlaybackMessageHandler();
        playbackManager.sessionHelper = PlaybackHandlerManager.getInstance(playbackManager).getPlaybackExternalCalbackHandler();
        playbackManager.playbackHelper = PlaybackHandlerManager.getInstance(playbackManager).getPlaybackAdsHandler();
        PlaybackController2 playbackFacade = PlaybackHandlerManager.getInstance(playbackManager).getPlaybackFacade();
        playbackManager.controller = playbackFacade;
        PlaybackController3 playbackController3 = playbackFacade.playerController;
        // stopTarget becomes both the event relay's target and the player controller's listener,
        // so both feed into one delegate built over the manager.
        playbackController3.sourceRef = playbackManager.playerStateListener;
        PlaybackEventRelay playbackEventRelay = playbackFacade.eventRelay;
        TypedDelegate typedDelegate = playbackManager.stopTarget;
        playbackEventRelay.target = typedDelegate;
        playbackController3.listener = typedDelegate;
        // Handlers are attached only once the graph is complete; onDestroy detaches the same list
        // and clears it.
        Iterator it = PlaybackHandlerManager.getInstance(playbackManager).listeners.iterator();
        while (it.hasNext()) {
            ((BaseController) it.next()).attach();
        }
        playbackDelegate = playbackManager;
        // Remote control is turned on only on devices with no touchscreen and no GSF install;
        // onDestroy turns it off under the same test.
        if (!DeviceUtil.hasTouchscreen && !DeviceUtil.isGsfInstalled()) {
            DeviceUtil.setRemoteControlEnabled(true);
        }
        // The watchdog set as player delegate above is started through the main-thread executor.
        PlaybackWatchDog playbackWatchDog2 = (PlaybackWatchDog) playbackDelegate.playerDelegate;
        playbackWatchDog2.getClass();
        MainThreadExecutor.run(new ActionRunnable2(11, playbackWatchDog2));
        SystemUtils.isDebugLoggerEnabled();
        AppUtils4.logCrashlyticsMessage("PLAYER_SERVICE ---> doWhenServiceOnCreate");
    }

    public final void onLowMemory() {
        super.onLowMemory();
        SystemUtils.isDebugLoggerEnabled();
    }

    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
    }

    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        if (intent != null) {
            intent.toUri(1);
        }
    }

    public final int onStartCommand(Intent intent, int i, int i2) {
        if (intent != null) {
            intent.toUri(1);
        }
        // -1000 means the delegate did not handle the intent; any other value, such as a delegate
        // returning 2, is returned unchanged, and only -1000 falls back to Service's default.
        int onStartCommand = this.playbackDelegate.onStartCommand(intent);
        if (onStartCommand != -1000) {
            return onStartCommand;
        }
        return super.onStartCommand(intent, i, i2);
    }

    public final void onDestroy() {
        // Teardown stops playback twice, once on its own and once after releasing the controller
        // and updating the source, each time with its own reason.
        super.onDestroy();
        SystemUtils.isDebugLoggerEnabled();
        ((PlaybackWatchDog) getPlaybackDelegate().playerDelegate).stopPlayback(4, "PlaybackService#onDestory()", false);
        // Mirrors the condition in onCreate that turned remote control on.
        if (!DeviceUtil.hasTouchscreen && !DeviceUtil.isGsfInstalled()) {
            DeviceUtil.setRemoteControlEnabled(false);
        }
        PlaybackManager playbackManager = this.playbackDelegate;
        playbackManager.controller.releaseWithReason("stop_on_service_destroy");
        playbackManager.updateSource("stop_on_service_destroy");
        ((PlaybackWatchDog) playbackManager.playerDelegate).stopPlayback(2, "PlaybackDelegate#doWhenServiceOnDestroy()", false);
        UiHandler uiHandler = playbackManager.uiHandler;
        uiHandler.getClass();
        // A failure to quit the callback thread is printed and ignored, so teardown goes on.
        try {
            ((HandlerThread) uiHandler.thread).quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils4.logCrashlyticsMessage("PLAYER_SERVICE ---> doWhenServiceOnDestroy");
        SystemUtils.isDebugLoggerEnabled();
        AppUtils2.sendWatchEvent("debug", "stop", "onDestroy", "stop", 0L);
        // Reads the static instance directly and, after detaching every handler, empties its list
        // and nulls the reference along with this service's instance.
        PlaybackHandlerManager playbackHandlerManager = PlaybackHandlerManager.instance;
        Iterator it = playbackHandlerManager.listeners.iterator();
        while (it.hasNext()) {
            ((BaseController) it.next()).detach();
        }
        playbackHandlerManager.listeners.clear();
        PlaybackHandlerManager.instance = null;
        instance = null;
        PlaybackServiceBridge playbackServiceBridge = this.serviceBinder;
        playbackServiceBridge.getClass();
        // The bridge's own cleanup is posted to the main thread, so it runs after this method has
        // dropped serviceBinder.
        MainThreadExecutor.post(new BridgeRunnable(playbackServiceBridge, 2));
        this.serviceBinder = null;
    }

    @Override
    public final PlaybackManager getPlaybackDelegate() {
        return this.playbackDelegate;
    }
}
