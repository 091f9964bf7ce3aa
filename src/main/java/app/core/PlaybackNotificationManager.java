/*
 * Builds the playback notification and keeps the playback service's foreground state in step with
 * it, always using notification id 3. attach registers a session listener on the playback manager
 * and detach removes it and clears sessionHost. Building a notification reads sessionHost, so
 * building is only valid before detach. updateNotification is the main entry point. It drops the
 * notification during video playback and skips it after a user cancel. Otherwise it builds one,
 * forwards it to the service as an intent, and then promotes the service to foreground or posts it
 * directly.
 */
package app.core;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationManagerCompat;

import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.feature.player.SingleProcessModePlaybackService;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaybackNotificationManager extends BaseController
{
    /**
     * Static, so it is shared by every instance in the process. It is set after the first forced
     * service restart so that a refused foreground start triggers only one restart, and this class
     * never clears it.
     */
    public static boolean isRestartPending;
    /**
     * Set true when a notification is handed over for posting and false in stopNotification. It is
     * not read in this class.
     */
    public boolean isForeground;
    public boolean isNotificationPending;
    public SourceContract sessionHost;
    public final NotificationSessionListener sessionListener;
    
    public PlaybackNotificationManager(final PlaybackManager playbackManager, final PlaybackManager callbackManager, final WrappedSource wrappedSource) {
        super(playbackManager, callbackManager);
        this.isNotificationPending = false;
        this.isForeground = false;
        this.sessionHost = wrappedSource;
        this.sessionListener = new NotificationSessionListener(this, playbackManager);
    }
    
    @Override
    public final void attach() {
        // CopyOnWriteArrayList accepts duplicates, so the contains check keeps a repeated attach
        // from delivering each session event twice.
        final CopyOnWriteArrayList listeners = ((PlaybackManager)this.callback).sessionHelper.callbacks;
        final NotificationSessionListener sessionListener = this.sessionListener;
        if (!listeners.contains(sessionListener)) {
            listeners.add(sessionListener);
        }
    }
    
    @Override
    public final void detach() {
        ((PlaybackManager)this.callback).sessionHelper.callbacks.remove(this.sessionListener);
        this.sessionHost = null;
    }
    
    public final Notification createNotification() {
        return this.buildNotification(false);
    }
    
    /**
     * With force false, this returns null when the media session, its controller, its metadata or
     * the queue's current item is missing. With force true those checks are skipped, but it still
     * returns null when there is no current media or no metadata.
     */
    public final Notification buildNotification(final boolean force) {
        SystemUtils.isDebugLoggerEnabled();
        androidx.media.app.NotificationCompat.MediaStyle style = null;
        if (!force) {
            final PlaybackHandlerManager source = ((WrappedSource)this.sessionHost).source;
            final MediaSessionCompat session = source.mediaSessionHandler.getMediaSession();
            if (session == null || session.getController() == null) {
                return null;
            }
            final MediaSessionCompat currentSession = source.mediaSessionHandler.getMediaSession();
            MediaMetadataCompat currentMetadata;
            if (currentSession != null) {
                currentMetadata = currentSession.getController().getMetadata();
            }
            else {
                currentMetadata = null;
            }
            if (currentMetadata == null || source.facade.mediaQueueManager.getCurrent() == null) {
                return null;
            }
        }
        final MediaSessionCompat session = ((WrappedSource)this.sessionHost).source.mediaSessionHandler.getMediaSession();
        MediaMetadataCompat metadata;
        if (session != null) {
            metadata = session.getController().getMetadata();
        }
        else {
            metadata = null;
        }
        final PlaybackManager playbackManager = (PlaybackManager)this.callback;
        final MediaWrapper currentMedia = playbackManager.getCurrentMedia();
        // Video items are not given a notification unless they carry flag 4 or the playback
        // manager reports a new source.
        if (currentMedia != null && currentMedia.isVideo() && !currentMedia.hasFlag(4) && !playbackManager.isNewSource()) {
            return null;
        }
        if (currentMedia == null || metadata == null) {
            return null;
        }
        final String title = metadata.getString("android.media.metadata.TITLE");
        final String artist = metadata.getString("android.media.metadata.ALBUM_ARTIST");
        // The cover is copied with its own config and mutability, so the notification holds a
        // bitmap separate from the one the loader returned.
        final Bitmap cover = ((CoverImageLoader)CoverImageLoader.lazyInstance.getValue()).getCover(currentMedia);
        // The combined text joins the two strings with " - ", for example "Song - Artist".
        final NotificationContent content = new NotificationContent(title, artist, cover.copy(cover.getConfig(), cover.isMutable()), TextFormat.concat(title, " - ", artist), playbackManager.isPlaying(), currentMedia);
        final NotificationFactory factory = NotificationFactories.getDefault();
        final PlaybackService playbackService = this.host.playbackService;
        final PlaybackCallback callback = this.callback;
        final NotificationOrMetadataTask notificationOrMetadataTask = new NotificationOrMetadataTask(0, this, currentMedia);
        final int sdkInt = Build.VERSION.SDK_INT;
        // Media style is skipped on Huawei devices running Android 5.x
        if (sdkInt != 21 && sdkInt != 22 || !Build.MANUFACTURER.toLowerCase().contains("huawei")
                && !Build.DEVICE.toLowerCase().contains("huawei") && !Build.BRAND.toLowerCase().contains("huawei")
                && !Build.MODEL.toLowerCase().contains("huawei")) {
            final androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
            final MediaSessionCompat tokenSession = ((WrappedSource)this.sessionHost).source.mediaSessionHandler.getMediaSession();
            style = mediaStyle.setMediaSession((tokenSession != null) ? tokenSession.getSessionToken() : null);
        }
        // On the skipped devices style is still null, so the factory receives no media style.
        return factory.create(playbackService, callback, content, notificationOrMetadataTask, style).build();
    }
    
    /**
     * markCancelled records a user cancel, which makes updateNotification stop reposting for as
     * long as the reporter reports it. Both stopForeground(true) and cancel(3) are used, so the
     * notification is removed whether it was posted through startForeground or through notify. Any
     * exception is reported rather than thrown. If an earlier call throws, isForeground keeps its
     * old value and the service is not stopped.
     */
    public final void stopNotification(final boolean stopService, final boolean markCancelled) {
        final PlaybackCallback callback = this.callback;
        try {
            if (markCancelled) {
                PlaybackReporter2.getInstance().getClass();
                PlaybackReporter2.setNotificationCancelled();
            }
            SystemUtils.isDebugLoggerEnabled();
            ((PlaybackManager)callback).playbackService.stopForeground(true);
            NotificationManagerCompat.from(this.host.playbackService).cancel(3);
            this.isForeground = false;
            if (stopService) {
                SystemUtils.isDebugLoggerEnabled();
                ((PlaybackManager)callback).playbackService.stopSelf();
            }
        }
        catch (final Exception ex) {
            SystemUtils.reportCaughtException(ex);
        }
    }
    
    public final void showNotification(final Notification notification) {
        final PlaybackCallback callback = this.callback;
        // A null notification drops the foreground state but leaves any existing notification
        // visible.
        if (notification == null) {
            SystemUtils.isDebugLoggerEnabled();
            ((PlaybackManager)callback).playbackService.stopForeground(false);
            return;
        }
        try {
            SystemUtils.isDebugLoggerEnabled();
            ((PlaybackManager)callback).playbackService.startForeground(3, notification);
        }
        catch (final Exception ex) {
            final boolean isAtLeastS = Build.VERSION.SDK_INT >= 31;
            final PlaybackService playbackService = this.host.playbackService;
            // Recovery applies only on API 31 and later, when the system refused the foreground
            // start, no restart is already pending and the app is not running in the background.
            // In that case the service is restarted with extras that request a forced foreground
            // start. Any other failure is reported along with diagnostic state.
            if (isAtLeastS && ex instanceof ForegroundServiceStartNotAllowedException && !PlaybackNotificationManager.isRestartPending && !ActivityHelper.isAppRunningBackground()) {
                SystemUtils.isDebugLoggerEnabled();
                final Intent intent = new Intent(playbackService, ((PlaybackManager)callback).playbackService.getClass());
                intent.putExtra("extra_is_foreground_service", true);
                intent.putExtra("extra_is_force_start", true);
                NavigationUtils.startPlayerService(playbackService, intent);
                PlaybackNotificationManager.isRestartPending = true;
            }
            else {
                boolean ignoringBatteryOptimizations;
                // The battery-optimisation query needs API 23, so older versions report false.
                if (Build.VERSION.SDK_INT >= 23 && playbackService != null) {
                    ignoringBatteryOptimizations = Boolean.TRUE.equals(SystemUtils.isIgnoringBatteryOptimizations(playbackService));
                }
                else {
                    ignoringBatteryOptimizations = false;
                }
                SystemUtils.reportCatchError("isConnected:" + PlaybackManager2.isConnected() + " --- isAppRunningBackground:" + ActivityHelper.isAppRunningBackground() + " --- isIgnoringBatteryOptimizations:" + ignoringBatteryOptimizations + " --- areNotificationsEnabled:" + AppUtils3.areNotificationsEnabled(), ex);
            }
        }
    }
    
    public final void updateNotification(final boolean updateWidget) {
        final PlaybackCallback callback = this.callback;
        // Active video playback removes the notification but keeps the service running.
        if (((PlaybackManager)callback).videoState.active) {
            this.stopNotification(false, false);
            return;
        }
        final PlaybackReporter2 instance = PlaybackReporter2.getInstance();
        instance.getClass();
        if (PlaybackReporter2.isNotificationCancelled()) {
            return;
        }
        try {
            final Notification notification = this.createNotification();
            // A null build changes no state, which leaves the flags and any current notification
            // untouched.
            if (notification == null) {
                return;
            }
            // The flags are set before posting, so they remain set even if a later step throws.
            this.isNotificationPending = false;
            this.isForeground = true;
            final PlaybackService playbackService = this.host.playbackService;
            // The intent always targets SingleProcessModePlaybackService and carries the
            // notification, its id 3 and the widget flag as extras.
            final Intent intent = new Intent(playbackService, SingleProcessModePlaybackService.class);
            intent.putExtra("extra_key_update_widget", updateWidget);
            intent.putExtra("extra_key_notification_id", 3);
            intent.putExtra("extra_key_notification", notification);
            ((PlaybackManager)callback).playbackService.dispatchIntent(intent);
            final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(playbackService);
            // From Oreo on, the notification goes through startForeground in showNotification.
            // Older versions post it with notify under the same id.
            if (SystemUtils.isAtLeastOreo()) {
                AppUtils4.logCrashlyticsMessage("PLAYER_SERVICE ---> showNotification");
                this.showNotification(notification);
            }
            else {
                notificationManager.notify(3, notification);
            }
        }
        catch (final Exception ex) {
            SystemUtils.reportCaughtException(ex);
        }
    }
}
