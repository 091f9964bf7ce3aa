/*
 * Holds one grid row built from the item layout: a title, subtitle, tag icon, overflow view and a
 * nested three-column list of a folder's media. The constructor looks up and checks every view,
 * then attaches a new FolderVideosAdapter to the nested list. setMediaData fills that adapter with
 * at most spanCount items, redraws it, and may post a delayed full-page check through the
 * adapter's load-more helper. The getters and setters only expose or replace the stored view
 * references.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MediaGridViewHolder extends RecyclerView.ViewHolder {
    /**
     * Created once per holder and reused on every bind; setMediaData replaces its contents rather
     * than the adapter.
     */
    public final FolderVideosAdapter adapter;
    public TextView subtitle;
    public TextView title;
    public ImageView ivTag;
    public View more;
    /**
     * Doubles as the item limit in setMediaData, so it must stay equal to the column count given
     * to GridLayoutManager below.
     */
    public final int spanCount;

    public MediaGridViewHolder(View view) {
        super(view);
        // itemView is checked after super() has already received it, but before any child view is
        // looked up.
        if (view == null) {
            RuntimeChecks.throwParameterIsNull("itemView");
            throw null;
        }
        // The nested list is kept only as a local; setMediaData reaches a list later through the
        // adapter's load-more helper instead.
        View findViewById = view.findViewById(R.id.recycler_data);
        RuntimeChecks.checkNotNullValue(findViewById, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.title);
        RuntimeChecks.checkNotNullValue(findViewById2, "findViewById(...)");
        this.title = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.icon);
        RuntimeChecks.checkNotNullValue(findViewById3, "findViewById(...)");
        this.ivTag = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.subtitle);
        RuntimeChecks.checkNotNullValue(findViewById4, "findViewById(...)");
        this.subtitle = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.iv_more);
        RuntimeChecks.checkNotNullValue(findViewById5, "findViewById(...)");
        this.more = findViewById5;
        FolderVideosAdapter folderVideosAdapter = new FolderVideosAdapter();
        this.adapter = folderVideosAdapter;
        this.spanCount = 3;
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        recyclerView.setAdapter(folderVideosAdapter);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }

    @NotNull
    public final FolderVideosAdapter getAdapter() {
        return this.adapter;
    }

    @NotNull
    public final ImageView getIvTag() {
        return this.ivTag;
    }

    @NotNull
    public final View getMore() {
        return this.more;
    }

    @NotNull
    public final TextView getSubtitle() {
        return this.subtitle;
    }

    @NotNull
    public final TextView getTitle() {
        return this.title;
    }

    /**
     * Each setter rejects null through RuntimeChecks before replacing the stored reference; the
     * getters return whatever was last stored.
     */
    public final void setIvTag(@NotNull ImageView imageView) {
        if (imageView != null) {
            this.ivTag = imageView;
        } else {
            RuntimeChecks.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setMediaData(@NotNull MediaFolderItem mediaFolderItem) {
        if (mediaFolderItem != null) {
            getAdapterPosition();
            FolderVideosAdapter folderVideosAdapter = this.adapter;
            // Show at most one row of media items
            ArrayList list = new ArrayList<>();
            // Asks dataList for indexes 0, 1 and 2 and skips any null result; a folder with 5
            // items shows its first three, one with 1 item shows just that one, in dataList order.
            for (int i = 0; i < this.spanCount; i++) {
                MediaWrapper wrapper = (MediaWrapper) CollectionHelpers.getOrNull(i, mediaFolderItem.dataList);
                if (wrapper != null) {
                    list.add(wrapper);
                }
            }
            // The adapter's own list is cleared and refilled in place, so the adapter keeps the
            // same list object; notifyDataSetChanged then redraws the whole nested grid.
            ArrayList items = folderVideosAdapter.items;
            items.clear();
            items.addAll(new ArrayList(list));
            folderVideosAdapter.getLoadMoreHelper();
            folderVideosAdapter.notifyDataSetChanged();
            LoadMoreAdapterHelper pagingHelper = folderVideosAdapter.getLoadMoreHelper();
            // The check is skipped when the helper disables it, when no list is attached, or when
            // the list has no layout manager; other layout manager types get no check.
            if (!pagingHelper.fullPageCheckDisabled) {
                RecyclerView recyclerView = pagingHelper.adapter.recyclerView;
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        if (layoutManager instanceof LinearLayoutManager) {
                            // GridLayoutManager extends LinearLayoutManager, so the three-column
                            // grid set in the constructor takes this branch; the argument order
                            // selects which FullPageCheck constructor runs, posted 50 ms later.
                            recyclerView.postDelayed(new FullPageCheck(pagingHelper, layoutManager), 50L);
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            recyclerView.postDelayed(new FullPageCheck(layoutManager, pagingHelper), 50L);
                        }
                    }
                }
            }
        } else {
            RuntimeChecks.throwParameterIsNull("data");
            throw null;
        }
    }

    public final void setMore(@NotNull View view) {
        if (view != null) {
            this.more = view;
        } else {
            RuntimeChecks.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setSubtitle(@NotNull TextView textView) {
        if (textView != null) {
            this.subtitle = textView;
        } else {
            RuntimeChecks.throwParameterIsNull("<set-?>");
            throw null;
        }
    }

    public final void setTitle(@NotNull TextView textView) {
        if (textView != null) {
            this.title = textView;
        } else {
            RuntimeChecks.throwParameterIsNull("<set-?>");
            throw null;
        }
    }
}
