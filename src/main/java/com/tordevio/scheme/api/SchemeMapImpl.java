/*
 * Maps scheme URI strings to the fragment or launcher class that handles each one. The constructor
 * fills the map once, and getSchemeClass only reads it. Lookup is an exact string match on the
 * whole URI. Several URIs map to the same class, so the returned class alone does not show which
 * URI was asked for.
 */
package com.tordevio.scheme.api;

import com.tordevio.larkplayer.app.scheme.launcher.AppLauncher;
import com.tordevio.larkplayer.app.scheme.launcher.AudioPlayerLauncher;
import com.tordevio.larkplayer.app.scheme.launcher.GooglePlayLauncher;
import com.tordevio.larkplayer.app.scheme.launcher.MainActivityLauncher;
import com.tordevio.larkplayer.app.scheme.launcher.PlaylistFragmentLauncher;
import com.tordevio.larkplayer.app.scheme.launcher.PushLauncher;
import com.tordevio.larkplayer.app.scheme.launcher.SearchFragmentLauncher;
import com.tordevio.larkplayer.app.scheme.launcher.WebViewLauncher;
import com.tordevio.larkplayer.main.settings.SettingsFragment;
import com.tordevio.larkplayer.main.settings.YourInformationFragment;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackConversationFragment;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackListFragment;
import com.tordevio.larkplayer.module.message.ChangeLogFragment;
import com.tordevio.larkplayer.module.search.SearchMediaFragment;
import com.tordevio.larkplayer.module.video.MultipleVideoOperationFragment;
import com.tordevio.larkplayer.privacy.fragment.PrivacyVideoOperationFragment;
import com.tordevio.larkvideo.fragment.main.ShortsMultipleOperationFragment;
import com.tordevio.v4.gui.fragment.LastAddedFragment;
import com.tordevio.v4.gui.fragment.multiple.AlbumOperationFragment;
import com.tordevio.v4.gui.fragment.multiple.ArtistOperationFragment;
import com.tordevio.v4.gui.fragment.multiple.AudioFolderOperationFragment;
import com.tordevio.v4.gui.fragment.multiple.AudioPlaylistOperationFragment;
import com.tordevio.v4.gui.fragment.multiple.SongsOperationFragment;
import com.tordevio.v4.gui.fragment.multiple.VideoPlaylistOperationFragment;
import com.tordevio.v4.gui.fragment.multiple.VideosOperationFragment;

import java.util.HashMap;

public class SchemeMapImpl implements SchemeMap {

    /**
     * Keys are whole URI strings including the scheme. Each key is put once, and a repeated put of
     * the same key would replace the earlier class.
     */
    public final HashMap schemes = new HashMap();

    public SchemeMapImpl() {
        // The keys from here through the search_online_media entry map to fragment classes.
        this.schemes.put("larkplayer://playlist/last_added", LastAddedFragment.class);
        this.schemes.put("larkplayer://videos/multiple_operation", VideosOperationFragment.class);
        this.schemes.put("larkplayer://audio_folder/multiple_operation", AudioFolderOperationFragment.class);
        this.schemes.put("larkplayer://songs/multiple_operation", SongsOperationFragment.class);
        this.schemes.put("larkplayer://video_playlist/multiple_operation", VideoPlaylistOperationFragment.class);
        this.schemes.put("larkplayer://audio_playlist/multiple_operation", AudioPlaylistOperationFragment.class);
        this.schemes.put("larkplayer://artist/multiple_operation", ArtistOperationFragment.class);
        this.schemes.put("larkplayer://album/multiple_operation", AlbumOperationFragment.class);
        this.schemes.put("larkplayer://shorts/multiple_operation", ShortsMultipleOperationFragment.class);
        this.schemes.put("larkplayer://video/privacy_operation", PrivacyVideoOperationFragment.class);
        this.schemes.put("larkplayer://video/multiple_operation", MultipleVideoOperationFragment.class);
        this.schemes.put("larkplayer://feedback/detail", FeedbackConversationFragment.class);
        this.schemes.put("larkplayer://feedback/list", FeedbackListFragment.class);
        this.schemes.put("larkplayer://changelog/main", ChangeLogFragment.class);
        this.schemes.put("larkplayer://search/search_online_media", SearchMediaFragment.class);
        // From here, most keys map to classes from the launcher package, apart from the two
        // settings fragments at the end.
        this.schemes.put("larkplayer://h5/normal", WebViewLauncher.class);
        // Both song URIs resolve to AudioPlayerLauncher.
        this.schemes.put("larkplayer://song/audio_player", AudioPlayerLauncher.class);
        this.schemes.put("larkplayer://song/personal_fm", AudioPlayerLauncher.class);
        // These four app URIs all resolve to AppLauncher, so they differ only in the key the
        // caller passed.
        this.schemes.put("larkplayer://app/facebook", AppLauncher.class);
        this.schemes.put("larkplayer://app/instagram", AppLauncher.class);
        this.schemes.put("larkplayer://app/tiktok", AppLauncher.class);
        this.schemes.put("larkplayer://app/email", AppLauncher.class);
        this.schemes.put("larkplayer://playlist/old_playlist", PlaylistFragmentLauncher.class);
        this.schemes.put("larkplayer://search/search_pager", SearchFragmentLauncher.class);
        this.schemes.put("larkplayer://push", PushLauncher.class);
        // All eight main URIs, from music through artists, resolve to MainActivityLauncher.
        this.schemes.put("larkplayer://main/music", MainActivityLauncher.class);
        this.schemes.put("larkplayer://main/video", MainActivityLauncher.class);
        this.schemes.put("larkplayer://main/playlists", MainActivityLauncher.class);
        this.schemes.put("larkplayer://main/shorts", MainActivityLauncher.class);
        this.schemes.put("larkplayer://main/mv", MainActivityLauncher.class);
        this.schemes.put("larkplayer://main/folder", MainActivityLauncher.class);
        this.schemes.put("larkplayer://main/albums", MainActivityLauncher.class);
        this.schemes.put("larkplayer://main/artists", MainActivityLauncher.class);
        // This key contains a second scheme inside the path, so the caller must pass exactly this
        // text, not a URI that was parsed and rebuilt.
        this.schemes.put("larkplayer://market://details", GooglePlayLauncher.class);
        this.schemes.put("larkplayer://setting/main", SettingsFragment.class);
        this.schemes.put("larkplayer://information", YourInformationFragment.class);
    }

    @Override
    public final Class getSchemeClass(String str) {
        return (Class) this.schemes.get(str);
    }
}
