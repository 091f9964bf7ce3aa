/*
 * A RecyclerView adapter with two modes, chosen by which constructor is used. Mode 0, built from
 * the artists bottom sheet, shows Artists rows with a name, a cover and a click handler. Mode 1,
 * built from a Context, shows ItemData rows whose view type and holder come from a registry, and
 * forwards attach, detach and recycle events to the holders. removeItemAndUpdate replaces the
 * whole list and dispatches a DiffUtil result, so the view updates only the rows that changed.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordevio.larkplayer.data.Artists;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.ArtistsBottomFragment;
import com.tordevio.v4.gui.mixlist.viewholder.LoadingViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ArtistAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

  /**
   * Copies the given list, drops owner from the copy and diffs it against the previous items; the
   * position argument is ignored. owner is cast to ItemData, so this applies to mode 1, where
   * owner is the loading item.
   */
  public static void removeItemAndUpdate(ArtistAdapter artistAdapter, List arrayList, int position) {
    List list = artistAdapter.items;
    // A new list is built so the old one stays unchanged for the diff calculation.
    ArrayList newItems = new ArrayList<>();
    newItems.addAll(arrayList);
    newItems.remove((ItemData) artistAdapter.owner);
    artistAdapter.items = newItems;
    androidx.recyclerview.widget.DiffUtil.calculateDiff(new DiffCalculator(list, newItems), false)
        .dispatchUpdatesTo(artistAdapter);
  }

  public final void removeItemAndUpdate(List list) {
    removeItemAndUpdate(this, list, 0);
  }

  // Mode 0: the media item of the artists sheet; mode 1: the context.
  public final Object source;
  // Mode 0: the artists sheet; mode 1: the loading item.
  public final Object owner;
  /**
   * Mode 0 holds the string given at construction; mode 1 holds null.
   */
  public final Object extra;
  // 0 lists the artists of a media item, 1 lists media items.
  public int mode;
  /**
   * The current rows, replaced as a whole by removeItemAndUpdate.
   */
  public List items;

  public ArtistAdapter(ArtistsBottomFragment fragment, List items1, MediaWrapper mediaWrapper, String string) {
    super();
    mode = 0;
    owner = fragment;
    this.items = items1;
    this.source = mediaWrapper;
    this.extra = string;
  }

  public ArtistAdapter(Context context, List list) {
    this(context, list, 0);
  }

  /**
   * The int argument is unused. The list is copied into a new ArrayList, so later changes to the
   * caller's list do not reach the adapter. The loading item is created here but is not added to
   * items.
   */
  public ArtistAdapter(Context context, List list, int unused) {
    super();
    mode = 1;
    if (context == null) { Intrinsics.throwParameterIsNullNPE("context"); throw null; }
    this.source = context;
    this.extra = null;
    items = new ArrayList<>();
    Object data = new Object();
    this.owner = new ItemData(ViewHolderRegistry.getViewHolderOrDefault(LoadingViewHolder.class), data, null, null);
    if (list != null) {
      items.addAll(list);
    }
  }

  @Override
  public final int getItemCount() {
    switch (mode) {
      case 0:
        return items.size();
      default:
        return items.size();
    }
  }

  @Override
  public final int getItemViewType(int position) {
    switch (mode) {
      case 1:
        // The view type is the index of the row's registered holder creator, which
        // onCreateViewHolder passes to the factory.
        return ((ItemData) items.get(position)).creator.index;
      default:
        return super.getItemViewType(position);
    }
  }

  @Override
  public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
    switch (mode) {
      case 0: {
        TrackViewHolder holder = (TrackViewHolder) viewHolder;
        if (holder == null) { Intrinsics.throwParameterIsNullNPE("holder"); throw null; }
        Artists item = (Artists) items.get(position);
        holder.getArtist().setText(item.getArtistName());
        TextView artistView = holder.getArtist();
        String action = item.getAction();
        // A null, empty or whitespace-only action disables the name view.
        artistView.setEnabled(!(action == null || kotlin.text.StringsKt.isBlank(action)));
        Fragment fragment = (ArtistsBottomFragment) owner;
        Activity activity = fragment.getActivity();
        // The cover is loaded only while the activity is neither finishing nor destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
          Map coverMap = NavigationUtils.getDefaultCoverMap(8);
          SparseArray themes = ThemeCache.entries;
          Integer coverResId = (Integer) coverMap.get(ThemeHelper.getThemeId(fragment.getActivity()));
          // Falls back to the night default cover when the theme has no entry in the map from
          // getDefaultCoverMap(8).
          int defaultResId = coverResId != null ? coverResId.intValue() : R.drawable.ic_artist_default_cover_night;
          GlideImageUtils.loadResource(activity, item.getCoverUrl(), defaultResId, holder.getCover());
        }
        // Uses ClickHandler kind 2, given the sheet, the artist and this adapter.
        holder.itemView.setOnClickListener(new ClickHandler(2, fragment, item, this));
        return;
      }
      default: {
        ListItemViewHolder holder2 = (ListItemViewHolder) viewHolder;
        if (holder2 == null) { Intrinsics.throwParameterIsNullNPE("holder"); throw null; }
        // Loading rows are not bound.
        if (holder2 instanceof LoadingViewHolder) {
          ErrorReporter.report(this.extra);
        } else {
          holder2.bind(position, this.items);
        }
        return;
      }
    }
  }

  @Override
  public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (mode) {
      case 0: {
        if (parent == null) {
          Intrinsics.throwParameterIsNullNPE("parent");
          throw null;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_artist_item,
            parent, false);
        Intrinsics.checkNotNull(view);
        TrackViewHolder holder = new TrackViewHolder(view);
        // The views are looked up once here and stored on the holder, so binding does not search
        // the view tree again.
        View artistView = view.findViewById(R.id.tv_artist);
        Intrinsics.checkNotNullExpressionValue(artistView, "findViewById(...)");
        holder.artistView = (TextView) artistView;

        View coverView = view.findViewById(R.id.iv_cover);
        Intrinsics.checkNotNullExpressionValue(coverView, "findViewById(...)");
        holder.coverView = (ImageView) coverView;

        return holder;
      }
      default: {
        if (parent == null) { Intrinsics.throwParameterIsNullNPE("parent"); throw null; }
        ArrayList registry = RegisteredViewFactory.registry;
        // Uses the context given in mode 1 to build the holder that matches viewType.
        return MediaFactory.createViewHolder((Context) this.source, parent, viewType);
      }
    }
  }

  @Override
  public final void onViewAttachedToWindow(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
    ListItemViewHolder holder;
    switch(this.mode) {
      case 1:
        holder = (ListItemViewHolder) viewHolder;
        if(holder == null) {
          Intrinsics.throwParameterIsNullNPE("holder");
          throw null;
        }
        // Mode 1 resets the holder on attach; mode 0 keeps the default behavior.
        holder.onReset();
        return;
      default:
        super.onViewAttachedToWindow(viewHolder);
        return;
    }
  }

  @Override
  public final void onViewDetachedFromWindow(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
    ListItemViewHolder holder;
    switch(this.mode) {
      case 1:
        holder = (ListItemViewHolder) viewHolder;
        if(holder == null) {
          Intrinsics.throwParameterIsNullNPE("holder");
          throw null;
        }
        // Mode 1 calls the holder's onDetach hook; mode 0 keeps the default behavior.
        holder.onDetach();
        return;
      default:
        super.onViewDetachedFromWindow(viewHolder);
        return;
    }
  }

  @Override
  public final void onViewRecycled(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
    ListItemViewHolder holder;
    switch(this.mode) {
      case 1:
        holder = (ListItemViewHolder) viewHolder;
        if(holder == null) {
          Intrinsics.throwParameterIsNullNPE("holder");
          throw null;
        }
        // Mode 1 calls the holder's onAttach hook when the view is recycled.
        holder.onAttach();
        return;
      default:
        super.onViewRecycled(viewHolder);
        return;
    }
  }
}
