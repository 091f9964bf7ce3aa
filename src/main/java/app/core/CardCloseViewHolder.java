/*
 * Card view holder whose close button is shown only when the hosting fragment is a
 * MixedListFragment holding at least one item for the bound card. Clicks on the button go to a
 * ClickDispatcher4 built with code 5 and this holder, set up once in initViews.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import com.tordevio.larkplayer.feature.card.fragment.MixedListFragment;
import com.tordevio.larkplayer.proto.Card;
import com.trello.rxlifecycle.components.RxFragment;

import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class CardCloseViewHolder extends BaseCardHolder {

    public static final int defaultViewType = 0;

    public ImageView closeButton;

    @Override
    public final void bindCard(Card card) {
        super.bindCard(card);
        RxFragment rxFragment = getFragment();
        // Without a fragment, or with any other fragment type, the method returns early and the
        // button keeps whatever visibility it had.
        if (rxFragment == null || !(rxFragment instanceof MixedListFragment)) {
            return;
        }
        MixedListFragment mixedListFragment = (MixedListFragment) rxFragment;
        List cardItems = mixedListFragment.getItemsForCard(card);
        if (cardItems != null && cardItems.size() > 0) {
            // 0 is View.VISIBLE; the 8 below is View.GONE, so the button takes no space when the
            // card has no items.
            closeButton.setVisibility(0);
        } else {
            closeButton.setVisibility(8);
        }
    }

    @Override
    public final void initViews(int viewType, View itemView) {
        super.initViews(viewType, itemView);
        // bindCard() reads closeButton, so initViews must run first.
        closeButton = (ImageView) itemView.findViewById(R.id.close);
        closeButton.setOnClickListener(
                new ClickDispatcher4(5, this));
    }

    public CardCloseViewHolder(RxFragment fragment, View itemView, CardClickListener clickListener) {
        super(fragment, itemView, clickListener);
    }
}
