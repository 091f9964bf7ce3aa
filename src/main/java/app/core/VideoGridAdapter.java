/*
 * Backs the video list or grid. setItems copies the media into mediaItems, and rebuildItems turns
 * them into the displayed rows in items, adding an empty card, an optional permission card and a
 * footer card. resolveCardType maps each row to a view type, which drives holder creation and span
 * size. Clicks go through mListener's fragment to play media, open folded folders or open the
 * multiple-operation screen; handleItemClick shows a per-item menu or dismisses the permission
 * card. sortItems orders lists with a comparator built from sortBy and sortDirection.
 */
package app.core;

import android.content.SharedPreferences;

import android.app.Activity;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.gui.helpers.MediaComparators;
import com.tordevio.larkplayer.config.VideoTypesetting;
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.media.FoldedMediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.listview.indexable.IndexableRecyclerView;
import com.tordevio.larkplayer.module.video.VideoGridFragment;
import com.tordevio.larkplayer.proto.Card;
import com.tordevio.larkplayer.proto.Annotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class VideoGridAdapter extends SectionedAdapter2 implements GridAdapterDelegate {

    public static final ShapeCorner SPACING = new ShapeCorner(4, 0);
    public final String source;
    public final VideoGridFragment fragment;
    /**
     * -1 makes sortItems reverse the comparator; the constructor derives it from the sign of
     * sortBy.
     */
    public int sortDirection;
    /**
     * A signed sort key. Absolute value 3 makes isGridLayout true, and 1 makes rebuildItems build
     * a letter index. sortItems passes it unchanged to MediaComparators.create.
     */
    public int sortBy;
    /**
     * The media payload only, without the synthetic cards; items is always rebuilt from it.
     */
    public final ArrayList mediaItems;
    /**
     * Card id 0, shown as view type 4 when there is no media.
     */
    public final Card emptyCard;
    /**
     * Card id 1010, shown as view type 9 and dismissed through handleItemClick.
     */
    public final Card partialPermissionCard;
    public VideoGridCallback mListener;
    /**
     * Read once here, so later typesetting changes do not reach this adapter; only the grid value
     * turns media rows into view type 1.
     */
    public final String typesetting;


    public VideoGridAdapter(VideoGridFragment fragment, String source, int sortBy) {
        if (fragment == null) {
            NullChecks.throwParameterIsNull("mFragment");
            throw null;
        } else if (source == null) {
            NullChecks.throwParameterIsNull("source");
            throw null;
        } else {
            // The superclass's section map, cleared and refilled by rebuildItems.
            super.sections = new SparseArray();
            this.fragment = fragment;
            this.source = source;
            this.sortDirection = -1;
            this.sortBy = 3;
            this.mediaItems = new ArrayList();
            this.emptyCard = (new Card.Builder()).cardId(0).build();
            this.partialPermissionCard = (new Card.Builder()).cardId(1010).build();
            // Direction comes from the sign: sortBy 3 gives 1, while -2 or 0 give -1. This
            // replaces the defaults set a few lines above.
            this.sortDirection = sortBy > 0 ? 1 : -1;
            this.sortBy = sortBy;
            VideoTypesetting videoTypesetting = VideoTypesetting.Companion.getInstance();
            this.typesetting = videoTypesetting.getVideoTypesetting();
            // getItemId returns the position, so a stable id follows the row index rather than the
            // media.
            this.setHasStableIds(true);
        }
    }

    /**
     * Each call builds a new footer card (id 16, view type 8) with empty subcard and annotation
     * lists, so each rebuild appends a fresh instance.
     */
    public static Card buildFooterCard() {
        Card.Builder builder = new Card.Builder();
        ArrayList<Card> subcards = new ArrayList<>();
        ArrayList<Annotation> annotations = new ArrayList<>();
        builder.cardId(16);
        builder.subcard(subcards);
        builder.annotation(annotations);
        Card card = builder.build();
        NullChecks.checkNotNullValue(card, "build(...)");
        return card;
    }

    /**
     * The view type of a row: the empty card 4, the permission card (id 1010) 9, the footer card
     * (id 16) 8, a folded folder 10, a media row 1 in the grid typesetting and 0 otherwise. Any
     * other row takes the list card type 0.
     */
    public static int resolveCardType(Object item, String typesetting) {
        if (item instanceof Card) {
            Integer cardId = ((Card) item).cardId;
            // A missing cardId counts as 0, so an id-less card renders as the empty card.
            int id = cardId != null ? cardId.intValue() : 0;
            if (id == 0) {
                return 4;
            } else if (id == 1010) {
                return 9;
            } else if (id == 16) {
                return 8;
            }
            return 0;
        }
        // Folded wrappers are checked before plain media, so they get type 10 whatever the
        // typesetting.
        if (item instanceof FoldedMediaWrapper) {
            return 10;
        }
        if (item instanceof MediaWrapper && VideoTypesetting.TYPESETTING_GRID.equals(typesetting)) {
            return 1;
        }
        return 0;
    }

    /** Inflates a card layout for the list with the fragment's inflater, not attached to parent. */
    public static View inflateCard(ViewGroup parent, int layoutId, VideoGridFragment fragment) {
        return fragment.getLayoutInflater().inflate(layoutId, parent, false);
    }

    @Override
    public final boolean isGridLayout() {
        // Grid mode depends on the sort key's size only: sortBy -3 also counts as grid.
        return Math.abs(this.sortBy) == 3;
    }

    @Override
    public final String getTitleAt(int position) {
        String title = null;
        // Out-of-range positions and non-media rows give a null title.
        if (position >= 0 && position < this.items.size()) {
            Object item = this.items.get(position);
            if (item instanceof MediaWrapper) {
                title = CommonUtils.formatRelativeDate(((MediaWrapper) item).getDateAdded());
            }
        }
        return title;
    }

    @Override
    public final int getSpanSize(int position) {
        // Falls back to one span when no RecyclerView is attached or its layout manager is not a
        // GridLayoutManager.
        RecyclerView recyclerView = super.recyclerView;
        GridLayoutManager gridManager = null;
        RecyclerView.LayoutManager layoutManager;
        if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
        } else {
            layoutManager = null;
        }

        if (layoutManager instanceof GridLayoutManager) {
            gridManager = (GridLayoutManager) layoutManager;
        }

        int spanCount;
        if (gridManager != null) {
            spanCount = gridManager.getSpanCount();
        } else {
            spanCount = 1;
        }

        int viewType = this.getItemViewType(position);
        // view types 70000..70003 always take the whole row
        return 70000 <= viewType && viewType < 70004 ? spanCount : this.getSpanSize(position, spanCount);
    }

    @Override
    public final boolean isFullSpan(int viewType) {
        // Only view type 3, the all-videos folder card built in createItemHolder, is reported full
        // span here.
        return viewType == 3;
    }

    @Override
    public final void bindItem(MediaViewHolder holder, int position) {
        Callback bindable = null;
        if (holder == null) {
            NullChecks.throwParameterIsNull("holder");
            throw null;
        } else {
            RecyclerView.ViewHolder cardHolder = null;
            if (holder instanceof MediaItemViewHolder2) {
                cardHolder = (MediaItemViewHolder2) holder;
            }
            if (cardHolder != null) {
                StartupWatchDog2 watchDog = StartupWatchDog2.INSTANCE;

                watchDog.getClass();
                Banner bannerRule = StartupWatchDog2.startupInfo;


                boolean shouldAnimate;
                // The entry animation runs only for list card holders. It also needs startup info
                // that exists and is not hidden, on the app's first launch.
                if (bannerRule != null && !bannerRule.hidden && e16.isFirstLaunch) {
                    shouldAnimate = true;
                } else {
                    shouldAnimate = false;
                }

                if (shouldAnimate) {
                    View itemView = cardHolder.itemView;
                    NullChecks.checkNotNullValue(itemView, "itemView");
                    ViewAnimations.animate(itemView, new ClickAction2(1, itemView));
                }
            }

            // Any holder that implements Callback receives the row object; position must be within
            // items.
            if (holder instanceof Callback) {
                bindable = (Callback) holder;
            }

            if (bindable != null) {
                bindable.onResult(this.items.get(position));
            }

        }
    }

    /**
     * Only view type 1, a grid media card, takes a single span; every other row fills all
     * spanCount spans. For example, with 3 spans a footer gets 3.
     */
    @Override
    public final int getSpanSize(int position, int spanCount) {
        return resolveCardType(CollectionHelpers.getOrNull(position, this.items), this.typesetting) == 1 ? 1 : spanCount;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        return resolveCardType(CollectionHelpers.getOrNull(position, this.items), this.typesetting);
    }

    @Override
    public final MediaViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            NullChecks.throwParameterIsNull("parent");
            throw null;
        } else {
            VideoGridFragment fragment = this.fragment;
            if (fragment == null) {
                NullChecks.throwParameterIsNull("mFragment");
                throw null;
            } else {
                String source = this.source;
                if (source == null) {
                    NullChecks.throwParameterIsNull("source");
                    throw null;
                } else {
                    View view;
                    MediaViewHolder holder;
                    // Types 3 and 6 have holders here, though resolveCardType never returns them.
                    // An unknown type falls back to the list card, like type 0.
                    switch (viewType) {
                        case 0:
                            view = inflateCard(parent, R.layout.home_video_list_card, fragment);
                            holder = new MediaItemViewHolder2(view);
                            break;
                        case 1:
                            view = inflateCard(parent, R.layout.video_grid_item_card, fragment);
                            holder = new GridCardHolder(view);
                            break;
                        case 3:
                            // These layouts inflate from the parent's context rather than through
                            // the fragment's inflater.
                            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_all_video, parent, false);
                            holder = new FolderViewHolder(fragment, view, null);
                            break;
                        case 4:
                            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_data_tips_view, parent, false);
                            NullChecks.checkNotNullValue(view, "inflate(...)");
                            holder = new EmptyTipsHolder(view, source);
                            break;
                        case 6:
                            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_file_manage_found_item, parent, false);
                            NullChecks.checkNotNullValue(view, "inflate(...)");
                            holder = new CardViewHolder2(view);
                            break;
                        case 8:
                            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_find_more_item, parent, false);
                            NullChecks.checkNotNullValue(view, "inflate(...)");
                            holder = new FindMoreHolder(view);
                            break;
                        case 9:
                            view = inflateCard(parent, R.layout.video_partial_permission_notifier, fragment);
                            holder = new PermissionHolder(view);
                            break;
                        case 10:
                            view = inflateCard(parent, R.layout.home_video_list_folded_card, fragment);
                            holder = new MediaItemViewHolder2(view);
                            break;
                        default:
                            view = inflateCard(parent, R.layout.home_video_list_card, fragment);
                            holder = new MediaItemViewHolder2(view);
                            break;
                    }

                    return holder;
                }
            }
        }
    }

    @Override
    public final void onItemLongClick(View view, int position, boolean isClick) {
        if (view == null) {
            NullChecks.throwParameterIsNull("view");
            throw null;
        } else {

            if (isClick) {
                // Out-of-range positions, non-media rows and a missing mListener do nothing.
                if (position >= 0 && position < this.items.size()) {
                    Object item = this.items.get(position);
                    if (item instanceof MediaWrapper) {
                        ((MediaWrapper) item).removeFlag(4);
                        ((MediaWrapper) item).removeFlag(2);
                        VideoGridCallback callback = this.mListener;
                        if (callback != null) {
                            int flags = VideoGridFragment.DEFAULT_FLAGS;
                            VideoGridFragment gridFragment = callback.fragment;
                            // first is the list built by the fragment and second the index of the
                            // tapped item in it.
                            Pair2 selection = gridFragment.collectMediaItems(position, false);
                            Object selected = ((ArrayList) selection.first).get(((Number) selection.second).intValue());
                            NullChecks.checkNotNullValue(selected, "get(...)");
                            MediaWrapper media = (MediaWrapper) selected;
                            // Opening the folder may throw; the exception is reported and
                            // swallowed, and collapseFolder runs in either case.
                            if (media instanceof FoldedMediaWrapper) {
                                try {
                                    NavigationUtils.openVideoFolder(gridFragment.getContext(), ((FoldedMediaWrapper) media).getTitle(), ((FoldedMediaWrapper) media).getFoldedFolder(), true, ((FoldedMediaWrapper) media).getCount(), ((FoldedMediaWrapper) media).getFoldMode(), ((FoldedMediaWrapper) media).getLazyName(), ((FoldedMediaWrapper) media).wrappers);
                                } catch (Exception e) {

                                    SystemUtils.reportCaughtException(e);
                                }

                                VideoGridFragment.collapseFolder(gridFragment, (FoldedMediaWrapper) media);
                            } else {
                                // The transition bundle becomes the fragment's saved state only
                                // when both the thumbnail and the activity exist. The seek
                                // position below is written into that bundle.
                                ImageView thumbnail = (ImageView) view.findViewById(R.id.ml_item_thumbnail);
                                FragmentActivity activity = gridFragment.getActivity();
                                if (thumbnail != null && activity != null) {
                                    gridFragment.setSavedInstanceState(VideoUtils.makeTransitionBundle(activity, thumbnail));
                                }

                                PlaybackManager2.addModeChangeListener(gridFragment);
                                // The list is collected again with true for playback, so this list
                                // and index can differ from the selection above.
                                Pair2 playSelection = gridFragment.collectMediaItems(position, true);
                                ArrayList playList = (ArrayList) playSelection.first;
                                int index = ((Number) playSelection.second).intValue();
                                Object playItem = playList.get(index);
                                NullChecks.checkNotNullValue(playItem, "get(...)");
                                MediaWrapper playMedia = (MediaWrapper) playItem;
                                playMedia.removeFlag(4);
                                playMedia.addFlag(1);
                                HashMap extras = new HashMap<>();
                                String positionSource = gridFragment.getPositionSource();
                                Object reported = playList.get(index);
                                NullChecks.checkNotNullValue(reported, "get(...)");
                                // Reported before the permission check, so the event is sent even
                                // when playback then does not start.
                                PlaybackReporter2.reportMediaEvent((MediaWrapper) reported, (Boolean) null, playList.size(), "click_media", positionSource, (String) null, (String) null, (String) null, extras);
                                Activity hostActivity = gridFragment.getActivity();
                                NullChecks.checkNotNullValue(hostActivity, "mActivity");
                                // Playback proceeds only when handlePlayPermission returns false;
                                // a true result leaves the player alone.
                                if (!Checks.handlePlayPermission(hostActivity, playMedia, gridFragment.getPositionSource())) {
                                    PlaybackManager2.releasePlayer();
                                    CurrentPlayListUpdateEvent event = new CurrentPlayListUpdateEvent();
                                    // updateType carries the play-list size, for example 12 for a
                                    // 12-item list.
                                    event.updateType = playList.size();
                                    event.playlistSource = gridFragment.getPositionSource();
                                    if (VideoUtils.isEligibleForResume(playMedia)) {
                                        BaseBundle bundle = gridFragment.getSavedInstanceState();
                                        // Without a saved bundle, the resume position is not
                                        // stored.
                                        if (bundle != null) {
                                            bundle.putLong("seek_position", playMedia.getPlaybackPosition());
                                        }
                                    }

                                    int playPosition = PlaybackManager2.getPlayMode(true);
                                    CommonUtils.playMediaList(playList, index, false, playPosition, event);
                                }
                            }
                        }
                    }
                }
            } else {
                this.handleItemClick(position, view);
            }

        }
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Opens the multiple-operation screen for the tapped media with the fragment's list and
        // the first visible position found through VideoGridItemAction. Nothing happens without a
        // listener or a recycler view.
        if (view == null) {
            NullChecks.throwParameterIsNull("view");
            throw null;
        } else {
            if (position >= 0 && position < this.items.size()) {
                VideoGridCallback videoGridCallback = this.mListener;
                if (videoGridCallback != null) {
                    int flags = VideoGridFragment.DEFAULT_FLAGS;
                    VideoGridFragment gridFragment = videoGridCallback.fragment;
                    Pair2 selection = gridFragment.collectMediaItems(position, false);
                    ArrayList list = (ArrayList) selection.first;
                    Object selected = list.get(((Number) selection.second).intValue());
                    NullChecks.checkNotNullValue(selected, "get(...)");
                    MediaWrapper media = (MediaWrapper) selected;
                    IndexableRecyclerView recyclerView = gridFragment.recyclerView;
                    if (recyclerView != null) {
                        int itemIndex = ViewUtils.findFirstVisiblePosition(recyclerView, new VideoGridItemAction(gridFragment, 1));
                        Activity activity = gridFragment.getActivity();
                        NullChecks.checkNotNullValue(activity, "access$getMActivity$p$s1834939313(...)");
                        ViewUtils.openVideoMultipleOperation(activity, itemIndex, media, list, gridFragment.getPositionSource());
                    }
                }
            }

        }
    }

    public final void setItems(List<? extends Object> newItems) {
        // mediaItems receives a copy of the references, so later changes to newItems do not reach
        // the adapter until setItems runs again. Everything is redrawn afterwards.
        if (newItems == null) {
            NullChecks.throwParameterIsNull("items");
            throw null;
        } else {
            this.mediaItems.clear();
            this.mediaItems.addAll(newItems);
            this.rebuildItems();
            this.notifyDataSetChanged();
        }
    }

    public final int indexOfPath(String path) {
        // A null or empty path, or no rows, gives -1. On duplicate URIs the first match wins. The
        // index is into items, so a shown permission card shifts it by one.
        if (!TextUtils.isEmpty(path) && !this.items.isEmpty()) {
            int size = this.items.size();
            for (int i = 0; i < size; i++) {
                Object item = this.items.get(i);
                MediaWrapper media;
                if (item instanceof MediaWrapper) {
                    media = (MediaWrapper) item;
                } else {
                    media = null;
                }

                if (media != null && TextUtils.equals(path, media.getPlayableUriString())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Reads the row from the fragment's mVideoAdapter, not from this instance. A media row opens a
     * bottom-sheet menu only while the activity is alive and not finishing. The permission card is
     * dismissed.
     */
    public final void handleItemClick(int position, View view) {
        if (view == null) {
            NullChecks.throwParameterIsNull("view");
            throw null;
        } else {

            {
                VideoGridFragment gridFragment = this.fragment;
                if (ActivityUtils.isActivityAlive(gridFragment.getActivity())) {
                    MediaAdapter mediaAdapter = gridFragment.mVideoAdapter;
                    if (mediaAdapter == null) {
                        NullChecks.throwUninitialized("mVideoAdapter");
                        throw null;
                    }

                    Object item = CollectionHelpers.getOrNull(position, mediaAdapter.items);
                    if (item instanceof MediaWrapper) {
                        MediaWrapper media = (MediaWrapper) item;
                        FragmentActivity activity = gridFragment.getActivity();
                        if (activity != null) {
                            FragmentActivity openActivity = activity.isFinishing() ? null : activity;
                            if (openActivity != null) {
                                VideoMoreMenu menu = new VideoMoreMenu(media, position, openActivity, gridFragment.getPositionSource(), new OptionHideAction(5, gridFragment));
                                menu.showBottomSheet();
                            }
                        }
                    } else if (item instanceof Card) {
                        Integer cardId = ((Card) item).cardId;
                        if (cardId != null && 1010 == cardId.intValue()) {
                            AnalyticsEvent event = new AnalyticsEvent();
                            event.category = "Click";
                            event.setAction("manage_permission_close");
                            event.report();

                            // Persisting false for this key records the dismissal before the row
                            // is taken out.
                            SharedPreferences.Editor prefs = AppPrefs.getPrefs().edit();
                            prefs.putBoolean("key_partial_permission_tip_visibility", false);
                            prefs.apply();
                            VideoGridAdapter videoAdapter = gridFragment.mVideoAdapter;
                            if (videoAdapter == null) {
                                NullChecks.throwUninitialized("mVideoAdapter");
                                throw null;
                            }
                            // rebuild false removes just this row with an animation, leaving
                            // mediaItems unchanged.
                            videoAdapter.removeItem(position, false);
                        }
                    }
                }
            }

        }
    }

    /**
     * No media gives only the empty card. Otherwise, when checkAndRunPermissionCallback is true
     * and hasPartialMediaPermission is false, the rows are the media plus a footer only if
     * isAtLeastAndroid11. Any other case puts the permission card first while its tip is visible,
     * then the media, then a footer. For example, three media with the tip visible give five rows.
     */
    public final void rebuildItems() {
        this.items.clear();
        ArrayList<Object> rebuilt = new ArrayList<>();
        if (!this.mediaItems.isEmpty()) {
            this.mediaItems.size();
        }

        if (this.mediaItems.isEmpty()) {
            rebuilt.add(this.emptyCard);
        } else {

            if (Checks.checkAndRunPermissionCallback() && !Checks.hasPartialMediaPermission()) {
                rebuilt.addAll(this.mediaItems);
                if (SystemUtils.isAtLeastAndroid11()) {
                    Card footerCard = buildFooterCard();
                    rebuilt.add(footerCard);
                }
            } else {
                boolean tipVisible = AppPrefs.isPartialPermissionTipVisible();
                if (tipVisible) {
                    Card permissionCard = this.partialPermissionCard;
                    rebuilt.add(permissionCard);
                }

                rebuilt.addAll(this.mediaItems);
                Card footerCard = buildFooterCard();
                rebuilt.add(footerCard);
            }
        }

        this.items.addAll(rebuilt);
        // Sections are rebuilt from the new rows only for sort key ±1; other sorts leave them
        // empty.
        super.sections.clear();
        if (1 == Math.abs(this.sortBy)) {
            SparseArray letterIndex = NavigationUtils.buildLetterIndex(this.items, new OptionHideAction(2, this));
            NavigationUtils.putAllSparseArray(super.sections, letterIndex);
        }
    }

    public final void removeItem(int position, boolean rebuild) {
        // -1 removes nothing and only refreshes row 0.
        if (position == -1) {
            this.notifyItemChanged(0);
            return;
        }
        this.items.remove(position);
        // Rederives mediaItems from the remaining MediaWrapper rows and rebuilds, which
        // regenerates the cards; removing the last media this way yields the empty card.
        if (rebuild) {
            this.mediaItems.clear();
            for (Object item : this.items) {
                if (item instanceof MediaWrapper) {
                    this.mediaItems.add(item);
                }
            }

            rebuildItems();
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            // Rebinds the rows that shifted: 10 rows with position 3 removed leave 9, so 6 rows
            // starting at 3 are rebound.
            notifyItemRangeChanged(position, this.items.size() - position);
        }
    }

    public final void sortItems(List<? extends Object> list) {
        // A null or empty list is left untouched. Comparator failures are reported together with
        // sortDirection and sortBy instead of being thrown.
        if (list != null) {
            if (!list.isEmpty()) {
                try {
                    if (this.sortDirection == -1) {
                        AtomicHelper.sortList((List) list, Collections.reverseOrder(MediaComparators.create(this.sortBy)));
                    } else {
                        AtomicHelper.sortList((List) list, MediaComparators.create(this.sortBy));
                    }
                } catch (Exception e) {
                    SystemUtils.reportCatchError("sort error sortDirection is " + this.sortDirection + ", sortBy is " + this.sortBy, e);
                }

            }
        }
    }


}
