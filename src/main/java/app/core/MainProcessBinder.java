/*
 * Binder stub registered under the IMainProcessBinder descriptor. Its methods serve media,
 * playlist and analytics requests by delegating to PlaylistManager, MediaRepository, PageCache,
 * SystemUtils and the Sensors Data SDK. The list getters return one page per call through
 * PageCache, keyed by a method name. notifyPlaylistChanged stores items under a caller-given key,
 * and appendToPlaylist passes its items to PageCache under the appendPlaylistItems key before
 * adding the result to a playlist. The analytics methods parse an optional JSON property string
 * and report failures instead of throwing them back across the binder.
 */
package app.core;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.feature.player.entity.MediaListPageResult;
import com.tordevio.larkplayer.gui.dialogs.PlaySimultaneouslyDialog;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.PlaylistWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class MainProcessBinder extends MainProcessBinderStub {
    public static final int version;

    static {
        version = 0;
    }

    public MainProcessBinder() {
        // attachInterface lets queryLocalInterface return this object itself to callers in the
        // same process.
        this.attachInterface(this, "com.tordevio.larkplayer.feature.main.interfaces.IMainProcessBinder");
    }

    public final MediaWrapper getMediaByUri(Uri uri) {
        PlaylistManager manager = PlaylistManager.INSTANCE;
        return PlaylistManager.getOrCreateMedia(uri);
    }

    public final MediaWrapper findMediaForWrapper(MediaWrapper wrapper) {
        PlaylistManager manager = PlaylistManager.INSTANCE;
        // Resolves the media by its URI, so the returned object comes from PlaylistManager, not
        // the argument itself.
        return PlaylistManager.getOrCreateMedia(wrapper.getOrLoadUri());
    }

    public final MediaListPageResult getPlaylistMedias(int playlistType, int page, String playlistName) {
        PlaylistManager manager = PlaylistManager.INSTANCE;
        PlaylistWrapper playlist = PlaylistManager.getPlaylist(playlistType, playlistName);
        // A missing playlist gives an empty list, so the page request still goes through
        // PageCache, with no items.
        ArrayList list = playlist != null ? playlist.getPlayableMediaList() : new ArrayList<>();
        MediaListPageResult result = PageCache.getPage("getPlaylistMedias", page, new ListAction(list));
        Objects.toString(result);
        return result;
    }

    public final void handleBundle(Bundle bundle, boolean value) {
        SystemUtils.dispatchParcelableEvent(bundle, value);
    }

    public final void recordSimultaneousDialogShown() {
        // The flag is set on every call, before checking whether any activity could show the
        // dialog.
        PlaySimultaneouslyDialog.isPlaybackInterrupted = true;
        Activity activity = ActivityHelper.getCurrentActivity();
        boolean inPictureInPicture;
        // Picture-in-picture is queried only when isAtLeastOreo passes and an activity exists;
        // otherwise it counts as false.
        if (SystemUtils.isAtLeastOreo() && activity != null && activity.isInPictureInPictureMode()) {
            inPictureInPicture = true;
        } else {
            inPictureInPicture = false;
        }

        // Remember when the dialog was shown if no foreground activity could display it.
        if (activity == null || ActivityHelper.isInBackground() || inPictureInPicture) {
            LarkPlayerApplication application = LarkPlayerApplication.instance;
            Intrinsics.checkNotNullExpressionValue(application, "getAppContext(...)");
            PrefsEditor editor = AppUtils2.getPreferences(application);
            // Stored as epoch milliseconds from the system clock.
            editor.putLong("timestamp_show_simu_dialog", System.currentTimeMillis());
            editor.apply();
        }
    }

    public final void trackEvent(String eventName, String eventProperty) {
        Analytics2 analytics = Analytics2.getInstance();
        analytics.getClass();
        JSONObject properties = null;
        Exception error;

        // Labeled block: a break or a failed track call falls through to the error report below,
        // while a successful track returns early.
        report: {
            try {
                // Null or empty property text sends the event with null properties.
                if (!TextUtils.isEmpty(eventProperty)) {
                    properties = new JSONObject(eventProperty);
                }
            } catch (Exception parseError) {
                try {
                    parseError.printStackTrace();
                } catch (Exception printError) {
                    error = printError;
                    break report;
                }
            }

            try {
                // The SDK is initialized before tracking. A failure here or in track is reported
                // with the event name and the raw property string.
                analytics.ensureInitialized();
                SensorsDataAPI.sharedInstance().track(eventName, properties);
                return;
            } catch (Exception trackError) {
                error = trackError;
            }
        }

        SystemUtils.reportCatchError("eventName=" + eventName + " eventProperty=" + eventProperty, error);
    }

    public final void trackViewScreen2(String screenName, String eventProperty) {
        // Unlike trackEvent, this path does not call ensureInitialized, and it reports failures
        // without the screen name or properties.
        Analytics2.getInstance().getClass();
        JSONObject properties = null;
        Exception error;

        try {
            if (!TextUtils.isEmpty(eventProperty)) {
                properties = new JSONObject(eventProperty);
            }
        } catch (Exception parseError) {
            try {
                parseError.printStackTrace();
            } catch (Exception printError) {
                error = printError;
                SystemUtils.reportCaughtException(error);
                return;
            }
        }

        try {
            SensorsDataAPI.sharedInstance().trackViewScreen(screenName, properties);
            return;
        } catch (Exception trackError) {
            error = trackError;
        }

        SystemUtils.reportCaughtException(error);
    }

    public final void addMediaToQueue(MediaWrapper wrapper, boolean enabled) {
        // Wraps the single item in a list for the repository's batch update.
        MediaRepository.lock.getSharedComponent().update(Collections.singletonList(wrapper), enabled);
    }

    public final void updateMediaLength(Uri uri, long length) {
        PlaylistManager manager = PlaylistManager.INSTANCE;
        MediaWrapper wrapper = PlaylistManager.getOrCreateMedia(uri);
        if (wrapper != null) {
            wrapper.setDuration(length);
            // Only the length field is written back, after the in-memory wrapper is updated. A URI
            // that yields no media is ignored.
            PlaylistManager.updateMediaFields(wrapper, new String[]{"length"});
        }

    }

    public final void removeMedia(MediaWrapper wrapper, boolean countPlay) {
        // With countPlay false the call does nothing; otherwise it only increments the play count.
        if (countPlay) {
            PlaylistManager manager = PlaylistManager.INSTANCE;
            PlaylistManager.incrementPlayCount(wrapper);
        }

    }

    public final void updateMediaTime(Uri uri, long time) {
        PlaylistManager manager = PlaylistManager.INSTANCE;
        MediaWrapper wrapper = PlaylistManager.getOrCreateMedia(uri);
        if (wrapper != null) {
            wrapper.setPlaybackPosition(time);
            PlaylistManager.updateMediaFields(wrapper, new String[]{"time"});
        }

    }

    public final boolean appendToPlaylist(final String playListName, List items, final int type, String source, final boolean option) {
        // Items go through PageCache under the appendPlaylistItems key, and the list it returns is
        // what gets added.
        List cachedItems = PageCache.takeCachedItems("appendPlaylistItems", items);
        PlaylistManager manager = PlaylistManager.INSTANCE;
        return PlaylistManager.addToPlaylist(playListName, type, cachedItems, option);
    }

    public final MediaListPageResult getLocalAudioItems(int page) {
        // The audio list is handed to PageCache as a lambda rather than loaded here.
        return PageCache.getPage("getLocalAudioItems", page, () -> MediaRepository.getInstance().getAudios());
    }

    public final void notifyPlaylistChanged(String key, List items) {
        // Items stored here under the appendPlaylistItems key are the ones appendToPlaylist reads.
        PageCache.cacheItems(key, items);
    }
}
