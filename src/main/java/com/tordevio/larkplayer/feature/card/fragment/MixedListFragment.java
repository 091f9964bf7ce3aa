/*
 * Hosts a card list in a RecyclerView with swipe-to-refresh, a first-load spinner, and tip views
 * for no network or no data. A refresh calls refreshList, which sets isLoading and updates the UI;
 * subclasses then start the request in onLoadMore. Results come back through updateItems or
 * onLoadError, followed by onLoadComplete. checkLoadMore asks for the next page when the user
 * scrolls near the end. The flags isLoading, hasError and noMore decide whether a new load may
 * start. They are shared with the adapter's loadMoreEnabled and noMore, and with a marker card
 * (defaultCard) that is appended after a failed page load.
 */
package com.tordevio.larkplayer.feature.card.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tordevio.larkplayer.eventbus.EmptyEvent;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPSwipeRefreshLayout;
import com.tordevio.larkplayer.proto.Card;
import com.tordevio.v4.gui.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ListTransformer;
import app.core.CardViewHost;
import app.core.MixedListAdapter;
import app.core.SwipeTouchListener;
import app.core.CardClickListener;
import app.core.SystemUtils;
import app.core.CardItemListener;
import app.core.ClickDispatcher4;
import app.core.PageNameHolder;
import app.core.MixedListLayoutManager;
import app.core.CardUtil;
import app.core.PopupHandler;
import app.core.CardViewHelper;
import app.core.LazyFactory2;
import app.core.NavigationUtils;
import app.core.NamedValue3;
import app.core.FetchOwner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class MixedListFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, CardClickListener, CardViewHost {
    // Card actions go to the listener passed in the arguments, otherwise to the host activity
    // when it implements CardClickListener, otherwise to NavigationUtils.
    public static final Card defaultCard = new Card.Builder().cardId(2)
            .build();

    /**
     * The views and the adapter are looked up or built in onCreateView. The adapter and rootView
     * are kept when the view is recreated, so the cards survive.
     */
    public ProgressBar loadingBar;
    public LPSwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public MixedListAdapter adapter;
    public MixedListLayoutManager layoutManager;

    /**
     * Started and stopped with visibility tracking. It is rebuilt for the current RecyclerView on
     * every onCreateView.
     */
    public CardViewHelper exposureTracker;
    private RecyclerView.ItemDecoration itemDecoration;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Read from arguments only in the network subclass, where it enables the swipe layout.
     */
    public boolean enableRefresh;
    public boolean hasError;
    /**
     * Starts true, so hasMore() is false and checkLoadMore will not page until updateItems first
     * passes noMore false. The first page must come from refreshList.
     */
    public boolean noMore = true;
    /**
     * Set before a request starts and cleared by onLoadComplete or onLoadError. While it is true,
     * checkLoadMore does nothing and the swipe spinner is not stopped.
     */
    public boolean isLoading;

    /**
     * Created anew on each attach with that context. updateItems uses it to rewrite incoming items
     * before they reach the adapter.
     */
    public ListTransformer listProcessor;

    public CardClickListener actionListener;

    /**
     * Message 1 on this handler is used as a pending load-more check (see scheduleLoadMoreCheck).
     */
    public final PopupHandler mainHandler = new PopupHandler(this, Looper.getMainLooper(), 2);
    public TextView tipsContentView;
    public View noNetworkTipsView;
    public View rootView;

    public void retry() {
        refreshList();
    }

    public boolean hasMore() {
        return !noMore;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyEvent event) {
        // Empty
    }

    /**
     * Hides both tip views first, so at most one is shown. When visible is true, the content is
     * hidden and res is shown. When false, the content is shown again and both tips stay hidden.
     * Does nothing before the root view exists.
     */
    public final void showStateView(int res, boolean visible) {
        if (rootView == null) {
            return;
        }
        rootView.findViewById(R.id.list_no_network_tips_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.no_data_tips_view).setVisibility(View.GONE);
        if (visible) {
            rootView.findViewById(R.id.content).setVisibility(View.GONE);
            rootView.findViewById(res).setVisibility(View.VISIBLE);
            tipsContentView.setText(getNoDataTips());
        } else {
            rootView.findViewById(R.id.content).setVisibility(View.VISIBLE);
        }
        // Only the no-network tip gets a short fade from full to 0.1 alpha. Fill-after is off, so
        // the view returns to full alpha when the animation ends.
        if (res == R.id.list_no_network_tips_view && visible) {
            AlphaAnimation loadAnimation = new AlphaAnimation(1, 0.1f);
            loadAnimation.setDuration(160);
            loadAnimation.setFillAfter(false);
            rootView.findViewById(R.id.list_no_network_tips_view).startAnimation(loadAnimation);
        }
    }

    @Override
    public void startVisibleTracking() {
        // Records this page's name in the shared holder before tracking starts. An empty name
        // leaves the previous value in place.
        if (!TextUtils.isEmpty(getPageName2())) {
            PageNameHolder instance = (PageNameHolder) PageNameHolder.lazyInstance.getValue();
            instance.pageName = getPageName2();
        }
        super.startVisibleTracking();
        if (exposureTracker != null) {
            exposureTracker.start();
        }
        scheduleLoadMoreCheck();
    }

    /**
     * Removing any queued message 1 before sending a new one keeps at most one check pending,
     * however often this is called.
     */
    public void scheduleLoadMoreCheck() {
        mainHandler.removeMessages(1);
        mainHandler.sendEmptyMessage(1);
    }

    @Override
    public void endVisibleTracking() {
        super.endVisibleTracking();
        if (exposureTracker != null) {
            exposureTracker.stop();
        }
    }

    /**
     * The reload action is handled here and always returns true. Other actions go to
     * actionListener when set. Otherwise they go to a deep-link handler with two annotations read
     * from the card (empty strings for a null card) and this page's name.
     */
    @Override
    public boolean onCardClick(Context context, Card card, String action) {
        if (TextUtils.equals(action, "phoenix.mixed_list.intent.action.RELOAD_LIST")) {
            refreshList();
            return true;
        }
        if (actionListener == null) {
            String pageUrl = getPageName2();
            return NavigationUtils.handleDeepLink(context, card == null ? "" : CardUtil.getAnnotation(20002, card), action,
                    card == null ? "" : CardUtil.getAnnotation(20012, card), pageUrl);
        } else {
            return actionListener.onCardClick(context, card, action);
        }
    }

    public void reload() {
        refreshList();
    }

    /**
     * The guards keep one page request in flight at a time. After a failure, automatic paging also
     * stops until onLoadComplete clears hasError. Nothing happens before onCreateView has set a
     * layout manager.
     */
    public final void checkLoadMore() {
        if (isLoading) {
            return;
        }
        if (hasError) {
            return;
        }
        if (layoutManager != null) {
            final int totalItems = layoutManager.getItemCount();
            // With zero items the distance test is skipped, so an empty list goes straight to the
            // hasMore check.
            if (totalItems > 0) {
                int lastVisibleItem = -1;
                LinearLayoutManager manager = layoutManager;
                if (manager instanceof LinearLayoutManager) {
                    lastVisibleItem = manager.findLastVisibleItemPosition();
                } else if ((Object) manager instanceof StaggeredGridLayoutManager) {
                    // smallest position found over all spans
                    StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) (Object) manager;
                    int[] positions = staggered.findFirstCompletelyVisibleItemPositions(null);
                    Arrays.sort(positions);
                    for (int position : positions) {
                        if (position != -1) {
                            lastVisibleItem = position;
                            break;
                        }
                    }
                } else {
                    SystemUtils.reportException(null, "other", new RuntimeException("LayoutManger not supported: " + manager));
                }
                // Returns while more than 5 + getChildCount() items lie past the last visible one. Example: 30
                // items with 2 children and last visible 20 gives 30 > 27, so no load. With last
                // visible 23 it gives 30 > 30, which is false, so loading continues.
                if (totalItems > lastVisibleItem + 5 + layoutManager.getChildCount()) {
                    return;
                }
            }
            // Stops once the last updateItems reported noMore, even when the user is at the end.
            if (!hasMore()) {
                return;
            }
            // isLoading is set before onLoadMore runs, so any re-entrant check during that call
            // returns at once.
            adapter.setLoadMoreEnabled(true);
            isLoading = true;
            onLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        if (!isAdded()) {
            return;
        }
        refreshList();
    }

    /**
     * The full-screen spinner shows only while loading with no items, and the list is hidden
     * during that time. The swipe spinner is stopped only after loading ends, so a pull-to-refresh
     * keeps spinning until a result arrives.
     */
    public void updateRefreshState() {
        if (!isAdded()) {
            return;
        }
        boolean showLoading = isLoading && isListEmpty();
        if (loadingBar != null) {
            loadingBar.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        }
        recyclerView.setVisibility(showLoading ? View.GONE : View.VISIBLE);

        if (!isLoading && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * onBeforeUpdate runs even for an empty or null batch. Such a batch returns early and leaves
     * the fragment's noMore and the cards untouched.
     */
    public void updateItems(List<?> items, boolean noMore, boolean replace) {
        onBeforeUpdate();
        if (items == null || items.isEmpty()) {
            return;
        }

        if (listProcessor != null) {
            items = listProcessor.transform(items);
        }

        // Removes a trailing marker card before the new page is added, so the marker never ends up
        // between pages.
        updateDefaultCardItem(false, noMore);

        // With replace the whole card list is swapped. Otherwise the items are appended in place,
        // and only the inserted range is notified, so existing rows are not rebound.
        if (replace) {
            adapter.setCards(items, noMore);
        } else {
            MixedListAdapter listAdapter = adapter;
            // The adapter's loadMoreEnabled together with noMore decides whether an extra item is
            // notified after the cards. The state is compared before and after this append.
            boolean footerShown = listAdapter.loadMoreEnabled && listAdapter.noMore;
            int start = listAdapter.cards == null ? 0 : listAdapter.cards.size();
            listAdapter.noMore = noMore;
            if (listAdapter.cards == null) {
                listAdapter.cards = new ArrayList(items);
            } else {
                listAdapter.cards.addAll(start, (List) items);
            }
            boolean footerNowShown = listAdapter.loadMoreEnabled && listAdapter.noMore;
            int count = items.size();
            listAdapter.onCardsChanged();
            // Example: 10 cards, the flag goes from false to true, and 5 items are added.
            // Positions 10 to 14 are inserted, then one item at 15. If the flag goes from true to
            // false, the extra item at the old end (10) is removed before the new range is
            // inserted there.
            if (footerNowShown != footerShown) {
                if (footerNowShown) {
                    listAdapter.notifyItemRangeInserted(start, count);
                    listAdapter.notifyItemInserted(listAdapter.cards.size());
                } else {
                    listAdapter.notifyItemRemoved(start);
                    listAdapter.notifyItemRangeInserted(start, count);
                }
            } else {
                listAdapter.notifyItemRangeInserted(start, count);
            }
        }
        // Kept in step with the adapter so that hasMore() matches what the list shows.
        this.noMore = noMore;
    }

    /**
     * The flags and the adapter change before the isAdded check, so a detached fragment still
     * cannot page again until a load completes.
     */
    public void onLoadError(Throwable throwable) {
        onBeforeUpdate();
        hasError = true;
        isLoading = false;
        adapter.setLoadMoreEnabled(false);
        if (!isAdded()) {
            return;
        }
        updateRefreshState();
        // An empty list shows the full no-network tip. A list that already has content keeps it
        // and only gains the marker card, and only while more pages remain.
        if (isListEmpty()) {
            // Show default TipsView when the list is empty and loadMore operation is error
            showStateView(R.id.list_no_network_tips_view, true);
        } else {
            // When the error occurs in the loadMore operation, we need to add the @defaultCard item:
            updateDefaultCardItem(true, hasMore());
        }
    }

    public void onLoadComplete() {
        hasError = false;
        isLoading = false;
        if (!isAdded()) {
            return;
        }
        updateRefreshState();
    }

    public abstract void onBeforeUpdate();

    /** Starts loading the next page. */
    public abstract void onLoadMore();

    /**
     * The base version only marks loading and shows the spinner. Subclasses start the actual
     * request, or the spinner stays up.
     */
    public void refreshList() {
        isLoading = true;
        updateRefreshState();
    }

    /**
     * Counts whatever the adapter reports, including any extra row it adds. A missing adapter
     * counts as empty.
     */
    public boolean isListEmpty() {
        return adapter == null || adapter.getItemCount() <= 0;
    }

    /**
     * @return the root view of this fragment
     */
    public View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public int getLayoutId() {
        return R.layout.fragment_mixed_list;
    }

    public abstract String getPageName2();

    public MixedListAdapter createAdapter() {
        return new MixedListAdapter(this);
    }

    public RecyclerView.ItemDecoration createItemDecoration(Context context) {
        return null;
    }

    public ListTransformer createListProcessor(Context context) {
        return new FetchOwner(context);
    }

    /**
     * Returning -1 means no image is set, and the image view keeps the visibility from its layout.
     */
    public int getTipsImageRes() {
        return -1;
    }

    public String getNoDataTips() {
        return getString(R.string.no_data_tips);
    }

    public RecyclerView.OnScrollListener createScrollListener() {
        return new CardItemListener(1, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            actionListener = (CardClickListener) arguments.getSerializable("action");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once. Later calls reuse it, and the lookups below run
        // again on that same tree.
        LazyFactory2.register(this);
        if (rootView == null) {
            rootView = inflateContentView(inflater, container);
        }

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setOnTouchListener(new SwipeTouchListener());
        }

        loadingBar = rootView.findViewById(R.id.first_loading);

        recyclerView = rootView.findViewById(android.R.id.list);
        // The old decoration and scroll listener are removed before new ones are added. Otherwise
        // a reused RecyclerView would stack duplicates each time the view is recreated.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }

        layoutManager = new MixedListLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        // Turning off item animations means the range notifications in updateItems take effect
        // without insert or remove animations.
        recyclerView.setItemAnimator(null);

        itemDecoration = createItemDecoration(getContext());
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        exposureTracker = new CardViewHelper(recyclerView);
        // The adapter is built once and attached to each new RecyclerView, so cards loaded earlier
        // are shown again without a refetch.
        if (adapter == null) {
            adapter = createAdapter();
            adapter.pageSource = new NamedValue3(getSourceName(), this);
            adapter.setLoadMoreEnabled(true);
            adapter.cardHost = this;
        }
        recyclerView.setAdapter(adapter);

        scrollListener = createScrollListener();
        recyclerView.addOnScrollListener(scrollListener);

        View noNetWorkTipsView = rootView.findViewById(R.id.list_no_network_tips_view);
        // The instanceof check inflates a stub only while it is still a stub. With a reused root
        // view whose stub is already replaced, this is skipped.
        if (noNetWorkTipsView instanceof ViewStub) {
            ((ViewStub) noNetWorkTipsView).setLayoutResource(R.layout.no_network_tips_view);
            this.noNetworkTipsView = ((ViewStub) noNetWorkTipsView).inflate();
        }

        View emptyTipsViewStub = rootView.findViewById(R.id.no_data_tips_view);
        if (emptyTipsViewStub instanceof ViewStub) {
            ((ViewStub) emptyTipsViewStub).setLayoutResource(R.layout.no_data_tips_view);
            View nodataTipsView = ((ViewStub) emptyTipsViewStub).inflate();
            ImageView tipsImage = nodataTipsView.findViewById(R.id.iv_tips_image);
            tipsContentView = nodataTipsView.findViewById(R.id.tv_tips_content);
            if (getTipsImageRes() != -1) {
                tipsImage.setVisibility(View.VISIBLE);
                tipsImage.setImageResource(getTipsImageRes());
            }
            tipsContentView.setText(getNoDataTips());
        }

        View tipsView = rootView.findViewById(R.id.list_no_network_tips_view);
        if (tipsView != null) {
            tipsView.setOnClickListener(new ClickDispatcher4(3, this));
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SystemUtils.unregisterEventBus(this);
    }

    public void onRetryClick() {
        refreshList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (actionListener == null && context instanceof CardClickListener) {
            actionListener = (CardClickListener) context;
        }

        // The adapter is given the processor (via updateItems), which is rebuilt with the new
        // context on every attach.
        listProcessor = createListProcessor(context);
    }


    /**
     * The layout manager state is saved under a key that is read back in onViewStateRestored. The
     * scroll position then survives recreation once onCreateView has built a new layout manager.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (layoutManager != null) {
            outState.putParcelable("arg_layout_manager_state", layoutManager.onSaveInstanceState());
        }
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && layoutManager != null) {
            layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable("arg_layout_manager_state"));
        }
    }

    /**
     * Only the last card is checked, and it is matched by cardId alone. The marker is appended
     * when enable and hasMore are both true and it is absent. It is removed when either is false
     * and it is present. Any change resets the adapter's cards through setCards.
     */
    public final void updateDefaultCardItem(boolean enable, boolean hasMore) {
        List<Card> items = adapter.cards;
        if (items == null) {
            return;
        }
        boolean hasContainDefaultItem = false;
        int size = items.size();
        if (size - 1 >= 0) {
            Card last = items.get(size - 1);
            if (last.cardId.equals(getDefaultCard().cardId)) {
                hasContainDefaultItem = true;
            }
        }
        if (hasMore && enable) {
            if (!hasContainDefaultItem) {
                // add the default card
                items.add(items.size(), getDefaultCard());
                adapter.setCards(items, hasMore);
            }
        } else {
            if (hasContainDefaultItem) {
                // remove card
                items.remove(size - 1);
                adapter.setCards(items, hasMore);
            }
        }
    }

    public Card getDefaultCard() {
        return defaultCard;
    }

    /**
     * Returns every card in the adapter whatever card is passed in.
     */
    public List<?> getItemsForCard(Card card) {
        return adapter.cards;
    }

    @Override
    public void bindCardView(View view, Card card) {
    }

    @Override
    public void onMediaClick(MediaWrapper mediaWrapper, Card card) {
    }

}
