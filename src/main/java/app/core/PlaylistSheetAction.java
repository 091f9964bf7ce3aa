/*
 * Runs one of several playlist sheet actions, chosen by an index fixed at construction. invoke
 * calls dispatchClick for every index and returns Unit. dispatchClick calls the sheet's
 * actionListener when one is set, then dismisses the sheet in every branch, so the sheet closes
 * even without a listener. Index 0 calls onUpdate, 1 opens the arrange screen, 2 to 4 call
 * onCancel, 5 calls onReset, and any other value shows the playlist's more menu.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;
import com.tordevio.v4.gui.fragment.ArrangePlaylistFragment;
import com.tordevio.v4.gui.fragment.bottomsheet.PlaylistBottomSheet;
import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment;
import com.tordevio.v4.gui.model.PlaylistInfo;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PlaylistSheetAction extends Lambda implements Function0 {
    /**
     * Selects the branch in dispatchClick; values outside 0 to 5 take the default branch.
     */
    public final int index;
    public final PlaylistBottomSheet sheet;

    public PlaylistSheetAction(PlaylistBottomSheet playlistBottomSheet, int i) {
        super(0);
        this.index = i;
        this.sheet = playlistBottomSheet;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every case does the same thing, so the index only matters inside dispatchClick.
        switch (index) {
            case 0:
                dispatchClick();
                return unit;
            case 1:
                dispatchClick();
                return unit;
            case 2:
                dispatchClick();
                return unit;
            case 3:
                dispatchClick();
                return unit;
            case 4:
                dispatchClick();
                return unit;
            case 5:
                dispatchClick();
                return unit;
            default:
                dispatchClick();
                return unit;
        }
    }

    public final void dispatchClick() {
        int i = index;
        PlaylistBottomSheet playlistBottomSheet = sheet;
        switch (i) {
            case 0:
                ActionListener actionListener = playlistBottomSheet.actionListener;
                if (actionListener != null) {
                    actionListener.onUpdate();
                }
                playlistBottomSheet.dismiss();
                return;
            case 1:
                ActionListener listener = playlistBottomSheet.actionListener;
                if (listener != null) {
                    // This branch needs the listener to be an AbsPlaylistFragment; any other
                    // listener type throws ClassCastException here.
                    AbsPlaylistFragment playlistFragment = (AbsPlaylistFragment) listener;
                    Analytics3.logPlaylistOptional("click_playlist_arrange", playlistFragment.getSourceName(), null, playlistFragment.playlistName, null, "normal", null);
                    FragmentActivity activity = playlistFragment.getActivity();
                    int playlistType = playlistFragment.getPlaylistType();
                    String playlistName = playlistFragment.playlistName;
                    String pageSource = playlistFragment.getSourceName();
                    PlaylistInfo playlistInfo = playlistFragment.playlistInfo;
                    // A missing playlist info or media list is logged as a count of 0.
                    List<MediaWrapper> medias = playlistInfo == null ? null : playlistInfo.getMedias();
                    int mediaCount = medias == null ? 0 : medias.size();
                    Analytics3.logPlaylistWithSource("click_arrange", pageSource, "more", null, playlistName, mediaCount, "normal", null);
                    Bundle args = new Bundle();
                    // The arrange fragment receives only the playlist name and type as arguments.
                    Fragment arrangePlaylistFragment = new ArrangePlaylistFragment();
                    args.putString("playlist_name", playlistName);
                    args.putInt("playlist_type", playlistType);
                    arrangePlaylistFragment.setArguments(args);
                    FragmentOptions launchOptions = new FragmentOptions(FragmentSource.DEFAULT, false);
                    int containerId = ContainerActivity.DEFAULT_FLAGS;
                    // Starts the container intent that wraps the arrange fragment, built with the
                    // default source options.
                    SystemUtils.startActivitySafely(
                        activity,
                        PlaylistDialogFactory.createContainerIntent(
                            activity,
                            arrangePlaylistFragment,
                            launchOptions
                        ),
                        null
                    );
                    playlistFragment.getSourceName();
                    SystemUtils.logDebug();
                }
                // Dismissed after the launch, and also when no listener was set.
                playlistBottomSheet.dismiss();
                return;
            // Cases 2, 3 and 4 behave the same: notify onCancel, then dismiss.
            case 2:
                ActionListener actionListener2 = playlistBottomSheet.actionListener;
                if (actionListener2 != null) {
                    actionListener2.onCancel();
                }
                playlistBottomSheet.dismiss();
                return;
            case 3:
                ActionListener actionListener3 = playlistBottomSheet.actionListener;
                if (actionListener3 != null) {
                    actionListener3.onCancel();
                }
                playlistBottomSheet.dismiss();
                return;
            case 4:
                ActionListener actionListener4 = playlistBottomSheet.actionListener;
                if (actionListener4 != null) {
                    actionListener4.onCancel();
                }
                playlistBottomSheet.dismiss();
                return;
            case 5:
                ActionListener actionListener5 = playlistBottomSheet.actionListener;
                if (actionListener5 != null) {
                    actionListener5.onReset();
                }
                playlistBottomSheet.dismiss();
                return;
            default:
                // The default branch also casts the listener to AbsPlaylistFragment before opening
                // the more menu.
                ActionListener actionListener6 = playlistBottomSheet.actionListener;
                if (actionListener6 != null) {
                    ((AbsPlaylistFragment) actionListener6).showPlaylistMore();
                }
                playlistBottomSheet.dismiss();
                return;
        }
    }
}
