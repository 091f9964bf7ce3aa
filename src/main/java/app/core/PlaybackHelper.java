/*
 * Static helpers that reach the running playback through PlaybackService.instance, treating a null
 * instance as no running service. The constructor passes host and callback on to BaseController.
 * Failures when starting the service or reporting errors are handed to
 * SystemUtils.reportCaughtException rather than thrown.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.feature.player.SingleProcessModePlaybackService;
import com.tordevio.larkplayer.media.MediaWrapper;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/** Ads handler of the playback service, and small helpers that reach the running playback. */
public final class PlaybackHelper extends BaseController {

    public PlaybackHelper(PlaybackManager host, PlaybackManager callback) {
        super(host, callback);
    }

    /** The media now playing, or null while no playback service runs. */
    public static MediaWrapper getCurrentMedia() {
        PlaybackService service = PlaybackService.instance;
        // The delegate is checked as well, since an instance may exist without a playbackDelegate
        // set.
        if (service == null || service.playbackDelegate == null) {
            return null;
        }
        return service.playbackDelegate.getCurrentMedia();
    }

    /** Starts the playback service when none runs yet. */
    public static void ensurePlayerReady() {
        if (PlaybackService.instance == null) {
            Context context = LarkPlayerApplication.instance;
            try {
                // startService can throw, for example when the app is in the background on newer
                // Android versions. The failure is reported and nothing else is done.
                context.startService(new Intent(context, SingleProcessModePlaybackService.class));
            } catch (Exception e) {
                SystemUtils.reportCaughtException(e);
            }
        }
    }

    public static void postPlaylistUpdate(CurrentPlayListUpdateEvent event) {
        EventBus.getDefault().post(event);
    }

    /** "1.0X"-style label of a playback speed. */
    public static String formatSpeed(float speed) {
        // Locale.US keeps the decimal point a dot. One trailing zero is removed: 1.0f gives
        // "1.00", then "1.0X"; 1.5f gives "1.50", then "1.5X"; 2.25f stays "2.25X".
        return String.format(Locale.US, "%.2f", speed).replaceAll("0$", "").replaceAll("\\.$", ".0") + "X";
    }

    public static void reportError(String tag, String action, Exception error) {
        // A null tag falls back to "PlaybackHelper" so that Log.w always gets a tag. The error is
        // both logged and passed to SystemUtils.reportCaughtException.
        Log.w(tag == null ? "PlaybackHelper" : tag, action, error);
        SystemUtils.reportCaughtException(error);
    }

    public static void logException(Throwable error) {
        SystemUtils.reportCaughtException(error);
    }
}
