/*
 * Shows a card's subcards in a grid RecyclerView. bindView finds the list, attaches a scroll
 * listener, builds the layout manager and spacing, and creates the adapter. bindCard then reads
 * the span count from the card under key 20001, defaulting to 1, rebuilds the layout when the
 * count differs, and passes the subcards to the adapter.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.proto.Card;
import com.trello.rxlifecycle.components.RxFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class GridCardViewHolder extends BaseCardHolder {
    public CardViewHelper cardViewHelper;

    public GridSpacingItemDecoration spacingDecoration;
    /**
     * Starts at 1, the same as the card default, so a card without a span value keeps the layout
     * built in bindView.
     */
    public int spanCount;
    /**
     * Set in bindView to 11 dp, converted to pixels for the current context.
     */
    public int itemSpacing;

    public RecyclerView recyclerView;

    public CardAdapter adapter;

    public GridCardViewHolder(RxFragment fragment, View itemView, CardClickListener actionListener) {
        super(fragment, itemView, actionListener);
        spanCount = 1;
    }

    public GridCardViewHolder(RxFragment fragment, View itemView, CardClickListener actionListener, int mode) {
        super(fragment, itemView, actionListener);
        spanCount = 1;
    }

    @Override
    public final void bindCard(Card card) {
        super.bindCard(card);

        int span = CardUtils.getInt(card, 20001, 1);
        if (span != spanCount) {
            spanCount = span;
            refreshLayout();
        }
        // adapter is created in bindView, so bindView must run before the first bindCard.
        adapter.setCards(card.subcard, true);
    }

    @Override
    public final void bindView(int type, View view) {
        super.bindView(type, view);
        itemSpacing = LazyFactory2.dpToPx(11.0F, getContext());
        recyclerView = (RecyclerView) view.findViewById(R.id.grid_list_card);
        recyclerView.addOnScrollListener(new CardItemListener(2, this));

        cardViewHelper = new CardViewHelper(recyclerView);
        refreshLayout();

        adapter = new CardAdapter(getFragment(), positionSource, getActionListener());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Not final, so a subclass can supply its own decoration; this one passes true as the third
     * argument.
     */
    public GridSpacingItemDecoration createSpacingDecoration(int spanCount, int itemSpacing, boolean is_right_to_left) {
        return new GridSpacingItemDecoration(spanCount, itemSpacing, true, is_right_to_left);
    }

    public final void refreshLayout() {
        // Sets a new layout manager on every call, so recyclerView must already have been set by
        // bindView.
        recyclerView.setLayoutManager(new LayoutCompletionGridManager(this, spanCount));
        boolean is_right_to_left = getContext().getResources().getBoolean(com.bratevia.base.R.bool.is_right_to_left);
        // clear old
        if (spacingDecoration != null) {
            recyclerView.removeItemDecoration(spacingDecoration);
        }
        // add new one
        spacingDecoration = createSpacingDecoration(spanCount, itemSpacing, is_right_to_left);
        recyclerView.addItemDecoration(spacingDecoration);
    }

}
