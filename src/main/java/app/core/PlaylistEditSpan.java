/*
 * Clickable text span that opens the playlist editor for the fragment it holds. On click it picks
 * a cover image. It then logs a click_edit_playlist analytics event with the source, playlist name
 * and track count. Finally it builds a PlayListEditFragment, passing the playlist info and type as
 * arguments, and starts it inside a container activity.
 */
package app.core;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.data.CustomPlaylistInfo;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;
import com.tordevio.larkplayer.module.playlist.PlayListEditFragment;
import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment;
import com.tordevio.v4.gui.model.PlaylistInfo;

import java.util.Iterator;
import java.util.List;

public final class PlaylistEditSpan extends ClickableSpan {
    public final AbsPlaylistFragment fragment;

    public PlaylistEditSpan(AbsPlaylistFragment absPlaylistFragment) {
        super();
        this.fragment = absPlaylistFragment;
    }

    @Override
    public final void onClick(View view) {
        // A null widget is rejected: the check is called, and throw null raises a
        // NullPointerException in any case.
        if (view == null) {
            Intrinsics.checkNotNullParameter("widget");
            throw null;
        }
        final AbsPlaylistFragment absPlaylistFragment = this.fragment;
        String cover;
        final PlaylistInfo playlistInfo = absPlaylistFragment.playlistInfo;
        // Cover choice: the playlist's own cover when set; otherwise the display cover of the
        // first track whose cover is neither null nor blank; otherwise null. Example: tracks with
        // covers null, "  " and "a.jpg" give "a.jpg".
        if (playlistInfo == null || (cover = playlistInfo.getCover()) == null) {
            MediaWrapper mediaWrapper = null;
            List<? extends MediaWrapper> mediaList = absPlaylistFragment.mediaList;
            if (mediaList != null) {
                final Iterator iterator = mediaList.iterator();
                while (true) {
                    final boolean hasNext = iterator.hasNext();
                    if (!hasNext) {
                        break;
                    }
                    final Object next = iterator.next();
                    final String displayCover = ((MediaWrapper)next).getDisplayCover();
                    if (!(displayCover == null || StringUtils.isBlank(displayCover))) {
                        mediaWrapper = (MediaWrapper)next;
                        break;
                    }
                }
            }
            if (mediaWrapper != null) {
                cover = mediaWrapper.getDisplayCover();
            }
            else {
                cover = null;
            }
        }
        final String sourceName = absPlaylistFragment.getSourceName();
        final String playlistName = absPlaylistFragment.playlistName;
        final List<? extends MediaWrapper> mediaList2 = absPlaylistFragment.mediaList;
        // Track count is null rather than 0 when the media list is missing, so an absent list is
        // told apart from an empty one.
        Analytics3.logPlaylistOptional("click_edit_playlist", sourceName, null, playlistName, (mediaList2 != null) ? Integer.valueOf(mediaList2.size()) : null, "normal", null);
        final CustomPlaylistInfo customPlaylistInfo = new CustomPlaylistInfo(absPlaylistFragment.playlistName, cover);
        final FragmentActivity activity = absPlaylistFragment.getActivity();
        final int playlistType = absPlaylistFragment.getPlaylistType();
        final PlayListEditFragment playListEditFragment = new PlayListEditFragment();
        final Bundle arguments = new Bundle();
        // The parcelable carries the playlist name and the chosen cover; the type goes under its
        // own key.
        arguments.putParcelable("arg_playlist_info", customPlaylistInfo);
        arguments.putInt("arg_playlist_type", playlistType);
        playListEditFragment.setArguments(arguments);
        playListEditFragment.setSource(sourceName);
        final FragmentOptions fragmentConfig = new FragmentOptions(FragmentSource.DEFAULT, false);
        final int containerFlags = ContainerActivity.DEFAULT_FLAGS;
        // The editor fragment is wrapped in a container intent with default options and started
        // through startActivitySafely.
        SystemUtils.startActivitySafely(activity, PlaylistDialogFactory.createContainerIntent(activity, playListEditFragment, fragmentConfig), null);
    }
}
