/*
 * Card view holder for a single media item. initViews builds the more-menu holder and wires its
 * extra button to open the song bottom sheet. bindCard stores the card and its media and binds the
 * menu. onClick sends the media to the shared media-click routine. The static onSelectionResult is
 * the follow-up that either runs the base click or notifies the card click listener.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevio.larkplayer.gui.audio.AudioPlaylistFragment;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.proto.Card;
import com.trello.rxlifecycle.components.RxFragment;

public final class MediaCardHolder extends BaseCardHolder {
    public ContextViewHolder moreMenu;
    public MediaWrapper mediaWrapper;

    /**
     * A false result falls back to the base holder's click handling. A true result reports the
     * media and current card to the action listener; with no listener, nothing happens.
     */
    public static void onSelectionResult(MediaCardHolder holder, View view, MediaWrapper mediaWrapper, Boolean bool) {
        if (!bool.booleanValue()) {
            holder.callSuperOnClick(view);
            return;
        }
        Card card = holder.card;
        CardClickListener mediaActionListener = holder.actionListener;
        if (mediaActionListener != null) {

            mediaActionListener.onMediaClick(mediaWrapper, card);
        }
    }

    @Override
    public final void bindCard(Card fetchedCard) {
        // card is stored before the menu binds. moreMenu only exists after initViews, so initViews
        // must run before bindCard.
        card = fetchedCard;
        MediaWrapper mediaWrapper = fetchedCard.mediaWrapper;
        this.mediaWrapper = mediaWrapper;

        // The same wrapper is kept in the field, which onClick and the bottom-sheet button read
        // later.
        this.moreMenu.bindMedia(mediaWrapper);
    }

    @Override
    public final void initViews(int i, View view) {

        super.initViews(i, view);
        View view2 = this.itemView;
        Context context = getContext();

        this.moreMenu = new ContextViewHolder(context, view2);
        // The row's more button opens the song's sheet, as a song row's more button does (AudioViewHolder).
        if (moreMenu.extraView != null) {
            moreMenu.extraView.setOnClickListener(v -> {
                // The sheet is skipped when no card has been bound yet, or when the view's context
                // is not an AppCompatActivity, which the helper's constructor takes.
                if (mediaWrapper != null && v.getContext() instanceof AppCompatActivity) {
                    new SongBottomSheetHelper((AppCompatActivity) v.getContext(), mediaWrapper, positionSource, null, null, 0).showBottomSheet();
                }
            });
        }
    }

    @Override
    public final void onClick(View view) {
        MediaWrapper mediaWrapper = this.mediaWrapper;
        // Clicks before any card is bound are ignored.
        if (mediaWrapper == null) {

            return;
        }

        Context context = view.getContext();
        MediaWrapper mediaWrapper2 = mediaWrapper;
        String str = positionSource;
        RxFragment fragment = getFragment();

        // A playlist update event is built only when the host fragment is an
        // AudioPlaylistFragment; otherwise null is passed. The callback is given this holder and
        // the clicked view.
        CommonUtils.onMediaClick(context, mediaWrapper2, str, fragment instanceof AudioPlaylistFragment ? ((AudioPlaylistFragment) fragment).createPlayListUpdateEvent() : null, new MediaClickCallback(this, view));
    }

    public MediaCardHolder(RxFragment rxFragment, View view, CardClickListener cardClickListener) {
        super(rxFragment, view, cardClickListener);
    }

    // Lets the static callback reach the inherited click handling
    private void callSuperOnClick(View view) {
        super.onClick(view);
    }
}
