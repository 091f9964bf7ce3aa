/*
 * List adapter for the playback queue shown in a PlayingListFragment. The constructor fills it
 * from PlaybackManager2's playlist and registers a PlayingListObserver with the manager. Each row
 * shows the item's title, highlights and animates the row for the current media, and sets click,
 * remove and drag-handle listeners. Moves are passed to the playback service, and any exception
 * there is reported instead of thrown.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.EqualizerView;
import com.tordevio.v4.gui.fragment.PlayingListFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlayingListAdapter extends BaseListAdapter {
    public final PlayingListFragment fragment;

    public final PlayingListObserver dragHelper;

    public PlayingListAdapter(PlayingListFragment playingListFragment) {
        this.fragment = playingListFragment;
        this.dragHelper = new PlayingListObserver(playingListFragment, this);
        submitList(PlaybackManager2.getPlaylist(), false);
        PlaybackManager2.addListener(this.dragHelper);
    }

    @Override
    public final void moveItem(int i, int i2) {
        try {
            // the target index shifts by one when moving an item downwards
            if (i2 > i) {
                // Example: moving item 2 to position 5 asks the service to move it to 6, while
                // moving 5 to 2 is passed through unchanged.
                i2++;
            }
            PlaybackManager2.getService("moveItem").moveItem(i, i2, true);
        } catch (Exception e) {
            PlaybackManager2.reportError(e);
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder rVar, int i) {
        PlaylistItemViewHolder playlistItemViewHolder = (PlaylistItemViewHolder) rVar;
        if (playlistItemViewHolder == null) {
            Intrinsics.throwParameterIsNull("holder");
            throw null;
        }
        MediaWrapper mediaWrapper = (MediaWrapper) this.items.get(i);
        // zF is true only for the row that holds the current media. It drives the activated title,
        // the equalizer's visibility and the flag given to the click listener.
        boolean zF = Intrinsics.areEqual(PlaybackManager2.getCurrentMedia(), mediaWrapper);
        playlistItemViewHolder.getTitle().setText(mediaWrapper.getTitle());
        playlistItemViewHolder.getTitle().setActivated(zF);
        playlistItemViewHolder.getTitle().setEnabled(true);
        playlistItemViewHolder.itemView.setOnClickListener(new MediaItemClickListener(this.fragment, this, mediaWrapper, zF, 1));
        // 0 and 8 are View.VISIBLE and View.GONE, so rows other than the current one remove the
        // equalizer from the layout.
        playlistItemViewHolder.getEqualizer().setVisibility(zF ? 0 : 8);
        // The current row animates only while playback is running. Every other case resets the
        // bars, which also clears any animation left on a recycled holder.
        if (zF && PlaybackManager2.isPlaying()) {
            playlistItemViewHolder.getEqualizer().startAnimation();
        } else {
            playlistItemViewHolder.getEqualizer().resetBars();
        }
        playlistItemViewHolder.getRemoveButton().setOnClickListener(new ClickDispatcher5(14, this, mediaWrapper));
        // All three listeners are replaced on every bind, so a recycled holder never acts on the
        // previous item's media.
        playlistItemViewHolder.getGrabberImg().setOnTouchListener(new SortTouchListener(this.fragment, playlistItemViewHolder, 1));
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.throwParameterIsNull("parent");
            throw null;
        }
        // The view is inflated with attachToRoot set to false, because RecyclerView adds the view
        // to the parent itself.
        View view = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.item_playing_list, viewGroup, false);
        Intrinsics.checkNotNull(view);
        PlaylistItemViewHolder playlistItemViewHolder = new PlaylistItemViewHolder(view);
        LarkPlayerApplication application = LarkPlayerApplication.instance;
        Intrinsics.checkNotNullExpressionValue(application, "getAppContext(...)");
        // The static mode and its audiotrack drawable are set once, when the holder is created,
        // not on each bind.
        if (ContextUtils.shouldUseStaticMode(application)) {
            EqualizerView equalizer = playlistItemViewHolder.getEqualizer();
            Drawable drawableF = this.fragment.getResources().getDrawable(R.drawable.ic_audiotrack_normal_blue);
            Intrinsics.checkNotNullExpressionValue(drawableF, "getDrawable(...)");
            equalizer.setStaticMode(true, drawableF);
        }
        return playlistItemViewHolder;
    }
}
