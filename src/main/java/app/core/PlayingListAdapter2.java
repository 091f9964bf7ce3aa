/*
 * Shows the playback queue as swipeable, draggable song rows inside MotionPlayingListFragment. The
 * constructor submits PlaybackManager2's playlist, and each bound row gets a click listener told
 * whether it is the current media plus a drag-handle touch listener for sorting. Moves and swipe
 * removals are sent to the playback service, with exceptions passed to
 * PlaybackManager2.reportError instead of propagating; only a removal also updates the displayed
 * list here.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.eventbus.RefreshSongListEvent;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.MotionPlayingListFragment;

import java.util.ArrayList;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function0;

public final class PlayingListAdapter2 extends BaseListAdapter {

    public final MotionPlayingListFragment fragment;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        if (holder == null) {
            Intrinsics.throwParameterIsNullNPE("holder");
            throw null;
        }
        final MediaWrapper wrapper = (MediaWrapper) this.items.get(i);
        // Compared per bind, so the playing flag handed to the click listener reflects the current
        // media at bind time.
        final boolean isPlaying = Intrinsics.areEqual(PlaybackManager2.getCurrentMedia(), wrapper);
        SwipeViewHolder swiperFg = (SwipeViewHolder) holder;
        // Holders are recycled, so any offset left by an earlier swipe is cleared before reuse.
        swiperFg.setSwipeOffset(0.0f);
        swiperFg.gestureHelper.bindMedia(wrapper);
        View view = swiperFg.itemView;
        final MotionPlayingListFragment motionPlayingListFragment = this.fragment;
        view.setOnClickListener(new MediaItemClickListener(motionPlayingListFragment, this, wrapper, isPlaying, 0));
        swiperFg.getIvDrag().setOnTouchListener(new SortTouchListener(this.fragment, swiperFg, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.throwParameterIsNullNPE("parent");
            throw null;
        }
        // Inflated with the fragment's context and attachToRoot false; RecyclerView attaches the
        // view itself.
        View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.item_playing_list_song, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new SwipeViewHolder(inflate);
    }

    @Override
    public final void moveItem(int i, int i2) {
        // Moving down bumps the target by one before it reaches the service: moving 2 to 5 sends
        // (2, 6), while moving 5 to 2 sends (5, 2).
        if (i2 > i) {
            i2++;
        }
        try {
            PlaybackManager2.getService("moveItem").moveItem(i, i2, true);
        } catch (Exception e) {
            PlaybackManager2.reportError(e);
        }
    }

    @Override
    public final void onPositionChanged(final int i) {
        // Negative positions are ignored entirely, with no service call and no list change.
        if (i >= 0) {
            try {
                PlaybackManager2.getService("removePosition").removeAt(i);
            } catch (Exception e) {
                PlaybackManager2.reportError(e);
            }
            // The local list is changed on a copy of items even if the service removal above
            // threw.
            final ArrayList arrayList = new ArrayList();
            arrayList.addAll(this.items);
            final MediaWrapper wrapper = (MediaWrapper) arrayList.remove(i);
            // The fragment's firstCallback, when set, fires as soon as the last item is removed,
            // before the empty list is submitted.
            if (arrayList.isEmpty()) {
                NoArgFunction function0 = this.fragment.firstCallback;
                if (function0 != null) {
                    function0.invoke();
                }
            }
            submitList(arrayList, false);
            // The refresh event is posted only while nothing is playing.
            if (!PlaybackManager2.isPlaying()) {
                SystemUtils.postParcelableEvent(new RefreshSongListEvent());
            }
            // Reports the removed item, taken from the copy before submission.
            PlaybackReporter2.reportTrackEvent(wrapper, "slide_to_delete_in_queue", "play_detail");
        }
    }

    public PlayingListAdapter2(MotionPlayingListFragment motionPlayingListFragment) {
        this.fragment = motionPlayingListFragment;
        submitList(PlaybackManager2.getPlaylist(), false);
    }
}
