/*
 * Process-wide registry that holds the handlers used by playback. One instance is created lazily
 * by double-checked locking. The task objects in the final fields are built with the instance
 * itself, while the remaining handler fields are assigned from outside and read back through the
 * getters.
 */
package app.core;

import java.util.ArrayList;

public final class PlaybackHandlerManager {
    /**
     * The field is volatile so the double-checked read outside the lock sees a fully constructed
     * instance.
     */
    public static volatile PlaybackHandlerManager instance;
    /**
     * Raw list created empty and never reassigned.
     */
    public final ArrayList listeners = new ArrayList();
    public final PlaybackManager playbackManager;
    public PlaybackHelper adsHandler;
    public MediaPlaybackReporter assistHandler;
    public PlaylistLoader2 cacheHandler;
    /**
     * These task objects are created once per instance and hold a reference to it. The two
     * HeadphoneAlert fields are separate objects.
     */
    public final DelegateForwarder delayedTask = new DelegateForwarder(7, this);
    public PlaybackCallbackDispatcher externalCallbackHandler;
    public PlaybackController2 facade;
    public final WrappedSource progressTracker = new WrappedSource(this);
    public final HeadphoneAlert timeoutTask = new HeadphoneAlert(this);
    public AudioFocusHandler headsetHandler;
    public final TypedDelegate scheduleTask = new TypedDelegate(14, this);
    public final HeadphoneAlert hideTask = new HeadphoneAlert(this);
    public MediaSessionManager2 mediaSessionHandler;
    public PlaybackEventReceiver messageHandler;
    public PlaybackNotificationManager notificationHandler;
    public NotificationHandler phoneStateHandler;
    public PlaybackRemoteControlHandler remoteControlHandler;
    public TrackSelectionHelper videoPlayHandler;
    public VideoState wakeLockHandler;
    public final HeadsetAlertState alertState = new HeadsetAlertState();

    public PlaybackHandlerManager(PlaybackManager playbackManager) {
        this.playbackManager = playbackManager;
    }

    /**
     * The argument matters only on the first successful creation. Later calls return the existing
     * instance even if a different PlaybackManager is passed in.
     */
    public static PlaybackHandlerManager getInstance(PlaybackManager playbackManager) {
        if (instance == null) {
            synchronized (PlaybackHandlerManager.class) {
                if (instance == null) {
                    instance = new PlaybackHandlerManager(playbackManager);
                }
            }
        }
        return instance;
    }

    /**
     * Each getter returns the field as it stands, which is null until some other code assigns it.
     */
    public final PlaybackHelper getPlaybackAdsHandler() {
        return adsHandler;
    }

    public final MediaPlaybackReporter getPlaybackAssistHandler() {
        return assistHandler;
    }

    public final PlaylistLoader2 getPlaybackCacheHandler() {
        return cacheHandler;
    }

    public final PlaybackCallbackDispatcher getPlaybackExternalCalbackHandler() {
        return externalCallbackHandler;
    }

    public final PlaybackController2 getPlaybackFacade() {
        return facade;
    }

    public final AudioFocusHandler getPlaybackHeadsetHandler() {
        return headsetHandler;
    }

    public final MediaSessionManager2 getPlaybackMediaSessionHandler() {
        return mediaSessionHandler;
    }

    public final PlaybackEventReceiver getPlaybackMessageHandler() {
        return messageHandler;
    }

    public final PlaybackNotificationManager getPlaybackNotificationHandler() {
        return notificationHandler;
    }

    public final NotificationHandler getPlaybackPhoneStateAndFocusHandler() {
        return phoneStateHandler;
    }

    public final PlaybackRemoteControlHandler getPlaybackRemoteControlHandler() {
        return remoteControlHandler;
    }

    public final TrackSelectionHelper getPlaybackVideoPlayHandler() {
        return videoPlayHandler;
    }

    public final VideoState getPlaybackWakeLockHandler() {
        return wakeLockHandler;
    }
}
