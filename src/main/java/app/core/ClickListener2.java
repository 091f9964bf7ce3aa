/*
 * Handles a click in one of three ways, picked by kind. Kind 0 applies a playback speed option and
 * closes the player's settings popup. Kind 1 saves the arranged playlist order and leaves the
 * screen. Any other kind switches the play mode of a playing-list fragment. The position field is
 * the chosen option index, the first argument for PlaylistWrapper, or the play mode. The target
 * holds the adapter or fragment that the matching branch casts it to, so kind and target type must
 * agree or the cast fails.
 */
package app.core;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerControlViewAccess;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.PlaylistWrapper;
import com.tordevio.v4.gui.fragment.ArrangePlaylistFragment;
import com.tordevio.v4.gui.fragment.MotionPlayingListFragment;

import java.util.ArrayList;

public final class ClickListener2 implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object target;

    /**
     * Argument order is position, kind, target, which differs from the field order. Any kind other
     * than 0 or 1 sends the click to the play-mode branch.
     */
    public ClickListener2(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.position;
        Object obj = this.target;
        switch (i) {
            case 0:
                SpeedOptionsAdapter adapter = (SpeedOptionsAdapter) obj;
                int i3 = adapter.selectedIndex;
                PlayerControlView playerControlView = adapter.controlView;
                // The speed is only set when a different option was clicked. The settings window
                // is dismissed either way, so tapping the current option just closes it.
                if (i2 != i3) {
                    PlayerControlViewAccess.setPlaybackSpeed(playerControlView, adapter.options[i2]);
                }
                PlayerControlViewAccess.getSettingsWindow(playerControlView).dismiss();
                return;
            case 1:
                ArrangePlaylistFragment arrangePlaylistFragment = (ArrangePlaylistFragment) obj;
                if (arrangePlaylistFragment == null) {
                    int i4 = ArrangePlaylistFragment.DEFAULT_TYPE;
                    Checks.throwParameterIsNull("this$0");
                    throw null;
                }
                ContextWrapperCompat listAdapter = arrangePlaylistFragment.adapter;
                Iterable items;
                if (listAdapter != null) {
                    items = listAdapter.getCurrentList();
                } else {
                    items = null;
                }
                ArrangePlaylistViewModel viewModel = (ArrangePlaylistViewModel) arrangePlaylistFragment.viewModelLazy.getValue();
                String str2 = arrangePlaylistFragment.playlistName;
                // With no adapter there are no items, so nothing is saved, but the fragment still
                // steps back below.
                if (items != null) {
                    ArrayList arrayList = new ArrayList();
                    // Only rows whose data is a MediaWrapper are kept, in adapter order. Rows
                    // holding anything else are dropped from the saved playlist.
                    for (ItemData itemData : (Iterable<ItemData>) items) {
                        Object data = itemData.data;
                        MediaWrapper mediaWrapper;
                        if (data instanceof MediaWrapper) {
                            mediaWrapper = (MediaWrapper) data;
                        } else {
                            mediaWrapper = null;
                        }
                        if (mediaWrapper != null) {
                            arrayList.add(mediaWrapper);
                        }
                    }
                    // A null playlist name skips the save entirely, but the back press still
                    // happens.
                    if (str2 != null) {
                        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                        ArrayList mediaList = new ArrayList<>(arrayList);
                        PlaylistWrapper playlist = new PlaylistWrapper(i2, str2, mediaList);
                        // Position and name together look up the playlist; an existing one keeps
                        // its dateAdded and description, and only updateTime is refreshed.
                        PlaylistWrapper existing = PlaylistManager.getPlaylist(i2, str2);
                        if (existing != null) {
                            playlist.dateAdded = existing.dateAdded;
                            playlist.description = existing.description;
                        }
                        playlist.updateTime = System.currentTimeMillis();
                        // The playlist goes to PlaylistManager first. Then the same name,
                        // position, media list and playlist are handed to the database executor as
                        // a task.
                        PlaylistManager.putPlaylist(playlist);
                        MediaDatabase.executor.execute(new MultiTaskRunnable(str2, i2, mediaList, playlist));
                    }
                }
                // The back press runs whether or not anything was saved. A fragment with no
                // activity just returns.
                ComponentActivity activity = arrangePlaylistFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                MotionPlayingListFragment motionPlayingListFragment = (MotionPlayingListFragment) obj;
                int i5 = MotionPlayingListFragment.SHUFFLE_INDEX;
                if (motionPlayingListFragment == null) {
                    Checks.throwParameterIsNull("this$0");
                    throw null;
                }
                // Order: the mode is set through PlaybackManager2, then the fragment's selection
                // is updated, then the optional callback runs. Mode 2 also fires firstCallback,
                // which is invoked without a null check.
                PlaybackManager2.setPlayMode(i2);
                motionPlayingListFragment.updateModeSelection(i2);
                OneArgFunction function1 = motionPlayingListFragment.callback;
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(i2));
                }
                if (i2 == 2) {
                    motionPlayingListFragment.firstCallback.invoke();
                    return;
                }
                return;
        }
    }

    /**
     * Fixes kind at 2, which falls to the default play-mode branch.
     */
    public ClickListener2(int i, MotionPlayingListFragment motionPlayingListFragment) {
        this.kind = 2;
        this.position = i;
        this.target = motionPlayingListFragment;
    }
}
