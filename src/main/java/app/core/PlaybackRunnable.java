/*
 * Runs one of two deferred tasks chosen by mode, with the Object fields holding arguments whose
 * types depend on which constructor set them. Mode 0 saves the current item key and playlist JSON
 * to SharedPreferences, writing only values that differ from the stored copies, while holding a
 * lock on the PlaylistLoader2. Mode 1 builds a VideoPlaybackResumeAction from the same activity,
 * fragment, bundle, value, flag and task. It passes that action, with the video permission, to
 * AppVersions.requestStoragePermissionDefault.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.v4.gui.base.BaseMusicActivity;
import com.google.gson.Gson;

public final class PlaybackRunnable implements Runnable {

    /**
     * A value of 0 selects the preference-saving branch; run treats any other value as the
     * permission branch.
     */
    public final int mode;
    /**
     * run casts these generic fields back to the types each constructor stored, so the constructor
     * used fixes their meaning.
     */
    public final Object target;
    public final Object secondaryText;
    public final Object auxValue;
    public final Object payload;
    public final Object primaryText;
    public final boolean flag;

    public PlaybackRunnable(BaseMusicActivity baseMusicActivity, BaseVideoPlayerFragment playerController, Bundle bundle, Long value, boolean flag, LoadMediaTask loadMediaTask) {
        this.mode = 1;
        this.target = baseMusicActivity;
        this.payload = playerController;
        this.primaryText = bundle;
        this.secondaryText = value;
        this.flag = flag;
        this.auxValue = loadMediaTask;
    }

    public PlaybackRunnable(PlaylistLoader2 playlistLoader, boolean isSong, CurrentPlayListUpdateEvent currentPlayListUpdateEvent, String current, String stored, String storedPlaylist) {
        this.mode = 0;
        this.target = playlistLoader;
        this.flag = isSong;
        this.payload = currentPlayListUpdateEvent;
        this.primaryText = current;
        this.secondaryText = stored;
        this.auxValue = storedPlaylist;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SharedPreferences.Editor editor = null;
        switch (i) {
            case 0:
                PlaylistLoader2 playlistLoader2 = (PlaylistLoader2) this.target;
                boolean isSong = this.flag;
                CurrentPlayListUpdateEvent currentPlayListUpdateEvent = (CurrentPlayListUpdateEvent) this.payload;
                String current = (String) this.primaryText;
                String stored = (String) this.secondaryText;
                String storedPlaylist = (String) this.auxValue;
                // Locking the loader serializes these writes with other code synchronized on the
                // same PlaylistLoader2.
                synchronized (playlistLoader2) {
                    SystemUtils.isDebugLoggerEnabled();
                    int changed = 0;
                    // A null stored value skips this write; otherwise it writes only on a change,
                    // so stored "a" and current "b" with isSong true puts "b" under
                    // "current_song".
                    if (stored != null) {
                        if (!stored.equals(current)) {
                            editor = AppVersionUtils.preferences;
                            SharedPreferences.Editor editor2 = editor;
                            editor2.putString(isSong ? "current_song" : "current_media", current);
                            changed = 1;
                        }
                    }
                    // A null event compares as the empty string, so it causes a write only when a
                    // non-empty playlist was stored.
                    String json = currentPlayListUpdateEvent != null ? new Gson().toJson((Object) currentPlayListUpdateEvent) : "";
                    if (storedPlaylist != null) {
                        if (!storedPlaylist.equals(json)) {
                            SharedPreferences.Editor editor3 = editor;
                            // Passes the editor on as it stands, which is still null unless the
                            // current-item key was written above.
                            editor = AppVersionUtils.putPlaylistJson(editor3, json);
                            changed = 1;
                        }
                    }
                    // Changes are committed once, with apply, and only when something differed.
                    if (changed != 0 && editor != null) {
                        editor.apply();
                    }
                }
                return;
            default:
                BaseMusicActivity baseMusicActivity = (BaseMusicActivity) this.target;
                BaseVideoPlayerFragment baseVideoPlayerFragment = (BaseVideoPlayerFragment) this.payload;
                Bundle bundle = (Bundle) this.primaryText;
                Long value = (Long) this.secondaryText;
                boolean flag = this.flag;
                LoadMediaTask playAction = (LoadMediaTask) this.auxValue;
                ServiceProvider2 serviceProvider2 = BaseVideoPlayerFragment.playerConfig;
                // The resume action carries every captured argument, and the value 12 is passed as
                // given.
                AppVersions.requestStoragePermissionDefault(baseMusicActivity, AppUtils3.getVideoPermission(), "video_detail", null, new VideoPlaybackResumeAction(baseMusicActivity, baseVideoPlayerFragment, bundle, value, flag, playAction), 12);
                return;
        }
    }
}
