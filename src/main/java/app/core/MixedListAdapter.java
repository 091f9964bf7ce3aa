/*
 * Turns the card list into RecyclerView rows. setCards copies the list and sets noMore.
 * setLoadMoreEnabled adds or removes the trailing progress row with one targeted notify.
 * onCreateViewHolder picks a layout and holder from the view type. Subclasses override
 * onCardsUpdated to rebuild what they derive from the cards. pageSource is read only when a holder
 * is created.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.proto.Card;
import com.trello.rxlifecycle.components.RxFragment;

import java.util.ArrayList;
import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The adapter of a card list: one row per card, plus a progress row at index cards.size() while
 * loadMoreEnabled and noMore are both true. Each row's view type is its card id.
 */
public class MixedListAdapter extends RecyclerView.Adapter<BaseCardHolder> {
    /**
     * getItemViewType returns this for any position past the last card.
     */
    public static final int VIEW_TYPE_LOAD_MORE = -1;

    public final RxFragment hostFragment;
    /**
     * This stays null until setCards or update runs, and every reader treats null as empty.
     */
    public List<Card> cards;
    public boolean loadMoreEnabled;
    public boolean noMore;
    public NamedValue3 pageSource;
    public CardClickListener cardHost;

    public MixedListAdapter(RxFragment fragment) {
        this.hostFragment = fragment;
    }

    public final boolean isLoadMoreShown() {
        return loadMoreEnabled && noMore;
    }

    public final void setLoadMoreEnabled(boolean enabled) {
        if (loadMoreEnabled == enabled) {
            return;
        }
        // The row state is taken before and after the flag changes, so only a real appearance or
        // disappearance is notified. For example, with noMore false, toggling loadMoreEnabled
        // changes nothing visible and sends no notify.
        boolean wasShown = isLoadMoreShown();
        loadMoreEnabled = enabled;
        // The progress row always sits just after the last card, so its position is the card
        // count, which is 0 when cards is null.
        int position = cards == null ? 0 : cards.size();
        if (wasShown && !isLoadMoreShown()) {
            notifyItemRemoved(position);
        } else if (!wasShown && isLoadMoreShown()) {
            notifyItemInserted(position);
        }
    }

    /** The list may be cards itself, changed in place by the caller. */
    public final void setCards(List<?> items, boolean noMore) {
        // A fresh copy means later in-place edits by the caller can't change the rows without a
        // notify. Each element is cast to Card, and any other type throws ClassCastException.
        List<Card> newCards = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                newCards.add((Card) item);
            }
        }
        this.cards = newCards;
        this.noMore = noMore;
        // Subclass state is rebuilt through update(false) before the single full notify below, so
        // no second rebind happens.
        onCardsChanged();
        notifyDataSetChanged();
    }

    /** The card at position, or null when there is none there. */
    public final Card getCard(int position) {
        return cards != null && position >= 0 && position < cards.size() ? cards.get(position) : null;
    }

    public final void onCardsChanged() {
        update(false);
    }

    /** Rebuilds what subclasses derive from the cards; notify also rebinds every row. */
    public void update(boolean notify) {
        // A null list is replaced so that onCardsUpdated always sees a list.
        if (cards == null) {
            cards = new ArrayList<>();
        }
        onCardsUpdated();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void onCardsUpdated() {
    }

    @Override
    public int getItemCount() {
        // With 3 cards and the progress row shown this is 4, and the progress row sits at position
        // 3.
        return (cards == null ? 0 : cards.size()) + (isLoadMoreShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (cards == null || position >= cards.size()) {
            return VIEW_TYPE_LOAD_MORE;
        }
        Integer cardId = cards.get(position).cardId;
        // A card without an id maps to type 0, which onCreateViewHolder shows with the load-failed
        // layout.
        return cardId == null ? 0 : cardId;
    }

    @Override
    public BaseCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseCardHolder holder;
        View view;
        switch (viewType) {
            case VIEW_TYPE_LOAD_MORE:
                view = inflater.inflate(R.layout.card_progress, parent, false);
                holder = new LoadStateHolder(hostFragment, view, cardHost, 1);
                break;
            case 0:
            case 2:
                view = inflater.inflate(R.layout.card_load_failed, parent, false);
                holder = new LoadStateHolder(hostFragment, view, cardHost, LoadStateHolder.VIEW_TYPE_ERROR);
                break;
            case CardUtil.SONG_CARD_ID:
                view = inflater.inflate(R.layout.card_music, parent, false);
                holder = new MediaCardHolder(hostFragment, view, cardHost);
                break;
            case 5:
                view = inflater.inflate(R.layout.card_no_songs, parent, false);
                holder = new BaseCardHolder(hostFragment, view, cardHost) {
                };
                break;
            // Any unknown card id still gets a row, with the empty card layout.
            default:
                view = inflater.inflate(R.layout.card_empty, parent, false);
                holder = new BaseCardHolder(hostFragment, view, cardHost) {
                };
                break;
        }
        holder.bindView(viewType, view);
        // A tap goes to the holder; a long press hands the row's card to the host.
        final BaseCardHolder created = holder;
        view.setOnClickListener(created::onClick);
        view.setOnLongClickListener(v -> {
            // Returning false lets the long press go on to default handling when there is no host
            // or the holder has no card yet.
            if (cardHost == null || created.card == null) {
                return false;
            }
            cardHost.bindCardView(v, created.card);
            return true;
        });
        if (pageSource != null) {
            holder.setPositionSource(pageSource.name);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseCardHolder holder, int position) {
        // The progress row has no card, so it is created but never bound here.
        if (cards != null && position < cards.size()) {
            holder.bindCard(cards.get(position));
        }
    }
}
