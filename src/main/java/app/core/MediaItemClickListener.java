/*
 * Click handler that plays the tapped media item from a playing-list screen and reports the click.
 * The action id picks the pairing: 0 expects a MotionPlayingListFragment with PlayingListAdapter2,
 * and any other id a PlayingListFragment with PlayingListAdapter. Both paths find the item's
 * position in the adapter and switch playback there through PlaybackManager2. They then refresh
 * the old and new rows and send a "click_media" event through PlaybackReporter2.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.MotionPlayingListFragment;
import com.tordevio.v4.gui.fragment.PlayingListFragment;

import kotlin.jvm.functions.Function0;

public final class MediaItemClickListener implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;
    public final BaseListAdapter adapter;
    public final MediaWrapper media;
    /**
     * Forwarded unchanged to the click report; it does not affect which item plays.
     */
    public final boolean shouldPlay;

    public MediaItemClickListener(Fragment fragment, BaseListAdapter adapter, MediaWrapper media, boolean shouldPlay, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
        this.adapter = adapter;
        this.media = media;
        this.shouldPlay = shouldPlay;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        boolean z = this.shouldPlay;
        MediaWrapper wrapper = this.media;
        BaseListAdapter listAdapter = this.adapter;
        Fragment fragment = this.fragment;
        switch (i) {
            // The casts fail with ClassCastException if the fragment or adapter belongs to the
            // other pairing; null values pass the cast and are rejected by the checks below.
            default: {
                PlayingListFragment listFragment = (PlayingListFragment) fragment;
                PlayingListAdapter playingAdapter = (PlayingListAdapter) listAdapter;
                if (listFragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                if (playingAdapter == null) {
                    Intrinsics.throwParameterIsNullNPE("this$1");
                    throw null;
                }
                if (wrapper == null) {
                    Intrinsics.throwParameterIsNullNPE("$current");
                    throw null;
                }
                RecyclerView recyclerView = listFragment.playingList;
                if (recyclerView != null) {
                    // Clearing the item animator before the two row refreshes means the rows
                    // update without change animations.
                    recyclerView.setItemAnimator(null);
                }
                // Position in the adapter's own list; an item that is not present gives -1, which
                // is passed on to playAt and notifyItemChanged as is.
                int indexOf = playingAdapter.items.indexOf(wrapper);
                // Reads the current index before playAt, so this refreshes the row that was
                // playing. After playAt the newly playing row at indexOf is refreshed, so moving
                // from 2 to 5 redraws rows 2 and 5.
                playingAdapter.notifyItemChanged(PlaybackManager2.getCurrentIndex());
                PlaybackManager2.playAt(indexOf);
                playingAdapter.notifyItemChanged(indexOf);
                // Optional callback held by the fragment; only this branch runs it, after the rows
                // are refreshed.
                Function0 cachedAdapter = listFragment.cachedAdapter;
                if (cachedAdapter != null) {
                    cachedAdapter.invoke();
                }
                String sourceName = wrapper.getSourceName();
                String resolvedSourceName;
                // Prefers the clicked item's own source name. If it is null or empty, it uses the
                // source name of whatever PlaybackManager2 reports as current after playAt, or
                // null if nothing is current.
                if (sourceName != null && sourceName.length() != 0) {
                    resolvedSourceName = wrapper.getSourceName();
                } else {
                    MediaWrapper currentWrapper = PlaybackManager2.getCurrentMedia();
                    resolvedSourceName = currentWrapper != null ? currentWrapper.getSourceName() : null;
                }
                // Reports with the click's shouldPlay flag; the five null arguments and the
                // trailing 240 are passed through as given.
                PlaybackReporter2.reportMediaEventWithDefaults("click_media", resolvedSourceName, wrapper, z, null, null, null, null, null, 240);
                return;
            }
            case 0: {
                MotionPlayingListFragment motionFragment = (MotionPlayingListFragment) fragment;
                PlayingListAdapter2 motionAdapter = (PlayingListAdapter2) listAdapter;
                if (motionFragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                if (motionAdapter == null) {
                    Intrinsics.throwParameterIsNullNPE("this$1");
                    throw null;
                }
                if (wrapper == null) {
                    Intrinsics.throwParameterIsNullNPE("$current");
                    throw null;
                }
                RecyclerView recyclerView2 = motionFragment.playingList;
                if (recyclerView2 != null) {
                    recyclerView2.setItemAnimator(null);
                }
                // Same index, refresh, playback and reporting steps as the default branch, but
                // this branch has no fragment callback to run.
                int indexOf = motionAdapter.items.indexOf(wrapper);
                motionAdapter.notifyItemChanged(PlaybackManager2.getCurrentIndex());
                PlaybackManager2.playAt(indexOf);
                motionAdapter.notifyItemChanged(indexOf);
                String sourceName = wrapper.getSourceName();
                String resolvedSourceName;
                if (sourceName != null && sourceName.length() != 0) {
                    resolvedSourceName = wrapper.getSourceName();
                } else {
                    MediaWrapper currentWrapper = PlaybackManager2.getCurrentMedia();
                    resolvedSourceName = currentWrapper != null ? currentWrapper.getSourceName() : null;
                }
                PlaybackReporter2.reportMediaEventWithDefaults("click_media", resolvedSourceName, wrapper, z, null, null, null, null, null, 240);
                return;
            }
        }
    }
}
