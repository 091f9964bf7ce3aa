/*
 * View holder for a card that shows a title and an optional numeric position. initViews looks up
 * both text views, and bindCard must run after it. bindCard reads the title from text key 20002
 * and the position from int field 4 of the card. A card with a missing or empty title leaves both
 * views unchanged, so a recycled holder keeps the values from its previous card.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.tordevio.larkplayer.proto.Card;
import com.trello.rxlifecycle.components.RxFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class TitlePositionCard extends BaseCardHolder {

    public TextView mTvPosition;

    public TextView mTvTitle;

    @Override
    public final void bindCard(Card card) {
        if (card == null) {
            Intrinsics.throwParameterIsNull("card");
            throw null;
        }
        // The base binding runs before the early returns, so it is applied even to cards without a
        // title.
        super.bindCard(card);

        CharSequence intField = CardUtils.getText(20002, card);
        if (intField == null) {
            return;
        }
        
        // An empty title also returns before the position is read.
        if (intField.length() == 0) {
            return;
        }

        // Field 4 defaults to 0. Only values above 0 make the position view visible; otherwise
        // it is hidden.
        int position = CardUtils.getInt(card, 4, 0);

        // mTvTitle is set only by initViews. If that has not run, bindCard throws an
        // uninitialized-property exception here.
        TextView titleView = this.mTvTitle;
        if (titleView != null) {
            titleView.setText(intField);
            
            // Example: a value of 3 shows the position view with the text "3", while 0 or a
            // negative value hides it.
            if (position > 0) {
                TextView positionView = this.mTvPosition;
                if (positionView != null) {
                    positionView.setVisibility(View.VISIBLE);
                    TextView positionTextView = this.mTvPosition;
                    if (positionTextView != null) {
                        positionTextView.setText(String.valueOf(position));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mTvPosition");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvPosition");
                    throw null;
                }
            } else if (this.mTvPosition != null) {
                // If the position view is unset, hiding is skipped rather than failing, unlike the
                // path that shows it.
                this.mTvPosition.setVisibility(View.GONE);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTvTitle");
            throw null;
        }
    }

    @Override
    public final void initViews(int viewType, View view) {
        if (view == null) {
            Intrinsics.throwParameterIsNull("view");
            throw null;
        }
        super.initViews(viewType, view);

        View titleView = view.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        // Each id must exist in the layout, or the not-null check throws while the views are being
        // set up.
        this.mTvTitle = (TextView) titleView;

        View positionView = view.findViewById(R.id.tv_position);
        Intrinsics.checkNotNullExpressionValue(positionView, "findViewById(...)");
        this.mTvPosition = (TextView) positionView;
    }

    public TitlePositionCard(RxFragment fragment, View view, CardClickListener cardClickListener) {
        super(fragment, view, cardClickListener);
    }
}
