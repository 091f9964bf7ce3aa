/*
 * Card list item for a folder. The count view and the folder icon's click listener are set up once
 * at construction, and each bound Card then sets the plural video-count text. Results delivered
 * through onResult are unwrapped to a Card, either from a Pair2 or directly, and rebound.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.proto.Card;
import com.trello.rxlifecycle.components.RxFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class FolderViewHolder extends BaseCardHolder implements Callback {
    public static final int TYPE_FOLDER = 0;
    public LPTextView videoCountView;

    public FolderViewHolder(RxFragment rxFragment, View view, CardClickListener cardClickListener) {
        super(rxFragment, view, cardClickListener);
        NullChecks.checkNotNullValue(this.itemView, "itemView");
        initViews(11, this.itemView);
    }

    @Override
    public final void bindCard(Card card) {
        if (card == null) {
            NullChecks.throwParameterIsNull("card");
            throw null;
        }
        super.bindCard(card);
        // Reads an int field of the card by its numeric id and uses it as the video count,
        // defaulting to 0 when the field is absent.
        int d = CardUtils.getInt(card, 20005, TYPE_FOLDER);
        Context context = getContext();
        NullChecks.checkNotNullValue(context, "<get-context>(...)");
        // TYPE_FOLDER is 0, the value of View.VISIBLE, so a bound item is shown.
        this.itemView.setVisibility(TYPE_FOLDER);
        LPTextView lPTextView = this.videoCountView;
        if (lPTextView != null) {
            // getQuantityString picks the plural form for the count and formats the number into
            // it, so counts such as 1 and 5 can get different wording.
            lPTextView.setText(context.getResources().getQuantityString(R.plurals.videos_quantity, d, Integer.valueOf(d)));
        }
    }

    @Override
    public final void initViews(int i, View view) {
        if (view == null) {
            NullChecks.throwParameterIsNull("view");
            throw null;
        }
        super.initViews(i, view);
        // The count view may be missing from the layout; bindCard then skips the text.
        this.videoCountView = (LPTextView) view.findViewById(R.id.tv_video_count);
        LPImageView lPImageView = (LPImageView) view.findViewById(R.id.iv_folder);
        if (lPImageView != null) {
            lPImageView.setOnClickListener(new ClickDispatcher(9, this));
        }
    }

    @Override
    public final void onResult(Object obj) {
        if (obj == null) {
            NullChecks.throwParameterIsNull("data");
            throw null;
        }
        Card card = null;
        // A Pair2 whose first element is not a Card, or any other kind of object, is ignored
        // rather than rebound.
        if (obj instanceof Pair2) {
            Object obj2 = ((Pair2) obj).first;
            if (obj2 instanceof Card) {
                card = (Card) obj2;
            }
        } else if (obj instanceof Card) {
            card = (Card) obj;
        }
        if (card != null) {
            bindCard(card);
        }
    }
}
