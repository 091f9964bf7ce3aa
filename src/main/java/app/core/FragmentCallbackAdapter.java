/*
 * Turns player callbacks into reloads of one target screen, with kind deciding what target is and
 * which callbacks react. Kind 0 is a PlayerController that is refreshed; kinds 1, 2 and 3 are a
 * LocalSearchFragment, a MainPlaylistFragment and an AbsPlaylistFragment, each reloaded with
 * loadData. Each kind reacts to a different set of callbacks. In every callback except onEvent, a
 * kind without a matching case does nothing. Kind and target type must agree, or the cast throws
 * ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.tordevio.v4.gui.fragment.LocalSearchFragment;
import com.tordevio.v4.gui.fragment.MainPlaylistFragment;
import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment;

public final class FragmentCallbackAdapter extends EmptyPlayerListener {
    public final int kind;
    public final Object target;

    public FragmentCallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onReload() {
        // Kind 2 has no case here, so a MainPlaylistFragment target is not reloaded on onReload.
        switch (this.kind) {
            case 0:
                ((PlayerController) this.target).refresh();
                return;
            case 1:
                int i = LocalSearchFragment.DEFAULT_INDEX;
                ((LocalSearchFragment) this.target).loadData();
                return;
            case 3:
                int i2 = AbsPlaylistFragment.DEFAULT_INDEX;
                ((AbsPlaylistFragment) this.target).loadData();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onEvent(String str, String str2) {
        switch (this.kind) {
            case 0:
                ((PlayerController) this.target).refresh();
                return;
            case 1:
                int i = LocalSearchFragment.DEFAULT_INDEX;
                ((LocalSearchFragment) this.target).loadData();
                return;
            case 2:
                int i2 = MainPlaylistFragment.DEFAULT_INDEX;
                ((MainPlaylistFragment) this.target).loadData();
                return;
            // Any kind other than 0, 1 or 2 lands here, so the target must be an
            // AbsPlaylistFragment.
            default:
                SystemUtils.isDebugLoggerEnabled();
                AbsPlaylistFragment absPlaylistFragment = (AbsPlaylistFragment) this.target;
                // The fragment is marked dirty before any early return, so it stays dirty even
                // when the screen is closed below.
                absPlaylistFragment.isDirty = true;
                // The shown playlist was renamed or removed
                if (TextUtils.equals(str, absPlaylistFragment.playlistName)) {
                    // A non-empty new name (str2) means a rename: the fragment adopts it and falls
                    // through to loadData.
                    if (!TextUtils.isEmpty(str2)) {
                        absPlaylistFragment.playlistName = str2;
                    } else {
                        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                        // An empty new name, with the playlist no longer present for this playlist
                        // type, means it was deleted, and the screen backs out instead of
                        // reloading.
                        if (!PlaylistManager.containsPlaylist(absPlaylistFragment.getPlaylistType(), str)) {
                            Activity activity = absPlaylistFragment.getActivity();
                            // onBackPressed is called only on a live activity; a finishing or
                            // destroyed activity falls through to loadData instead.
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                ComponentActivity activity2 = absPlaylistFragment.getActivity();
                                if (activity2 != null) {
                                    activity2.onBackPressed();
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
                // Reached for renames, for events about other playlists, and for playlists that
                // still exist.
                absPlaylistFragment.loadData();
                return;
        }
    }

    @Override
    public final void onPause() {
        switch (this.kind) {
            case 1:
                int i = LocalSearchFragment.DEFAULT_INDEX;
                ((LocalSearchFragment) this.target).loadData();
                return;
            case 2:
                int i2 = MainPlaylistFragment.DEFAULT_INDEX;
                ((MainPlaylistFragment) this.target).loadData();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        switch (this.kind) {
            case 0:
                ((PlayerController) this.target).refresh();
                return;
            case 2:
                int i = MainPlaylistFragment.DEFAULT_INDEX;
                ((MainPlaylistFragment) this.target).loadData();
                return;
            case 3:
                SystemUtils.isDebugLoggerEnabled();
                AbsPlaylistFragment absPlaylistFragment = (AbsPlaylistFragment) this.target;
                // In onResume, an AbsPlaylistFragment is marked dirty before it reloads, unlike in
                // onReload and onStop.
                absPlaylistFragment.isDirty = true;
                absPlaylistFragment.loadData();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 2:
                int i = MainPlaylistFragment.DEFAULT_INDEX;
                ((MainPlaylistFragment) this.target).loadData();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStop() {
        switch (this.kind) {
            case 2:
                int i = MainPlaylistFragment.DEFAULT_INDEX;
                ((MainPlaylistFragment) this.target).loadData();
                return;
            case 3:
                int i2 = AbsPlaylistFragment.DEFAULT_INDEX;
                ((AbsPlaylistFragment) this.target).loadData();
                return;
            default:
                return;
        }
    }
}
