/*
 * Restores the saved music or video playlist from preferences, merges an optional target URI into
 * it, saves the result, and posts a PlayListUpdateTask to the main thread with the start index,
 * the position and the parsed play info. The run stops early through fail when storage permission
 * is missing, and through schedule when the list is empty, there is no target and the
 * clear-playlist flag is set. It also stops whenever cancelled is found set between stages. All
 * the work happens while holding this task's lock.
 */
package app.core;

import android.net.Uri;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class LoadPlaylistTask extends DeferredTask2 {
    public final boolean autoPlay;
    public final String mediaType;
    public final String targetUri;
    public final boolean forcePlay;
    public final String sourceTag;

    public LoadPlaylistTask(
            PlaylistLoader2 dispatcher,
            String mediaType,
            boolean autoPlay,
            String targetUri,
            boolean forcePlay,
            String sourceTag) {
        super(dispatcher);
        this.mediaType = mediaType;
        this.autoPlay = autoPlay;
        this.targetUri = targetUri;
        this.forcePlay = forcePlay;
        this.sourceTag = sourceTag;
    }

    @Override
    public final void run() {
        synchronized (this) {
            // Permissions are checked before any list is read; fail ends the task with the given
            // exception.
            if ("music".equals(mediaType) && !AppUtils4.hasAudioPermission()) {
                fail(new IllegalStateException("Hasn't read audio storage permission"));
                return;
            }

            if ("video".equals(mediaType) && !AppUtils4.checkAndRunPermissionCallback()) {
                fail(new IllegalStateException("Hasn't read video storage permission"));
                return;
            }

            final boolean isMusic = "music".equals(mediaType);
            String currentUri = "";
            if (AppVersionUtils.preferencesReady) {
                currentUri = AppVersionUtils.preferences.prefs.getString(isMusic ? "current_song" : "current_media", "");
            }
            SystemUtils.prepare();
            String list = AppVersionUtils.preferences.prefs.getString(isMusic ? "audio_list" : "media_list", "");
            if (cancelled) {
                return;
            }

            final boolean hasTarget = targetUri != null && !targetUri.isEmpty();
            if (list.isEmpty() && !hasTarget && AppVersionUtils.getBoolean(
                    "key_clear_playlist", true)) {
                schedule();
                return;
            }

            String encodedTargetUri = hasTarget ? Uri.encode(targetUri) : null;
            final String[] playlist = PlaylistLoader2.parsePlaylist(dispatcher, list, isMusic);
            final boolean shouldAddTarget = !list.isEmpty();
            String playInfo = "";
            if (AppVersionUtils.preferencesReady) {
                playInfo = AppVersionUtils.preferences.prefs.getString("current_playinfo", "");
            }
            CurrentPlayListUpdateEvent event;
            // Saved play info that is missing or malformed leaves the event null, and the load
            // goes on.
            if (playInfo != null) {
                try {
                    event = new Gson().fromJson(playInfo, CurrentPlayListUpdateEvent.class);
                } catch (Exception e) {
                    event = null;
                }
            } else {
                event = null;
            }
            ArrayList<String> newList = new ArrayList<>(hasTarget ? playlist.length + 1 : playlist.length);
            // Entries from a non-empty saved list are stored encoded, so they are compared with
            // the encoded target and decoded when kept. With an empty saved list the raw entries
            // are compared with the raw target. In both cases the target is dropped here, so it
            // appears only once after it is reinserted.
            for (String str : playlist) {
                if (shouldAddTarget) {
                    if (encodedTargetUri == null || !encodedTargetUri.equalsIgnoreCase(str)) {
                        newList.add(Uri.decode(str));
                    }
                } else if (!str.equalsIgnoreCase(targetUri)) {
                    newList.add(str);
                }
            }
            if (cancelled) {
                return;
            }

            int playlistIndex = 0;
            long position = 0;
            String playedUri = targetUri;
            if (!hasTarget) {
                // Without a target, the start index is the saved current item's position, then the
                // saved list position, then 0; an index outside the list leaves playedUri null.
                playlistIndex = newList.indexOf(currentUri);
                if (playlistIndex < 0) {
                    String key = isMusic ? "position_in_audio_list" : "position_in_media_list";
                    playlistIndex = AppVersionUtils.preferencesReady ? AppVersionUtils.preferences.prefs.getInt(key, 0) : 0;
                }

                String str = null;

                if (playlistIndex >= 0 && playlistIndex < newList.size()) {
                    str = newList.get(playlistIndex);
                }

                playedUri = str;

                position = AppVersionUtils.getSavedPosition(isMusic);
            } else {
                // With a saved list, the target goes right after the current item, e.g. current at
                // 2 puts it at 3; a missing current item gives indexOf -1, so the target goes to
                // 0. With an empty saved list the target goes first and the index stays 0.
                if (shouldAddTarget) {
                    playlistIndex = newList.indexOf(currentUri) + 1;
                    if (playlistIndex > newList.size()) {
                        newList.add(targetUri);
                        playlistIndex = newList.size() - 1;
                    } else {
                        newList.add(playlistIndex, targetUri);
                    }
                } else {
                    newList.add(0, targetUri);
                }
            }

            // Saving comes before the last cancellation check, so a task cancelled at this point
            // has already written the merged list.
            PlaylistLoader2.savePlaylist(dispatcher, newList, targetUri);

            if (cancelled) {
                return;
            }

            final int finalIndex = playlistIndex;
            final long finalPosition = position;
            final String finalPlayedUri = playedUri;
            // The flag passed on is true for music lists, and for any list when forcePlay is set.
            final boolean playVideo = isMusic || forcePlay;
            MainThreadExecutor
                    .post(new PlayListUpdateTask(this, finalIndex, newList, finalPlayedUri, finalPosition,
                                                   playVideo,
                                                   event, hasTarget, sourceTag, autoPlay));
        }
    }
}
