/*
 * A media view holder that builds an EmptyFolderHolder configured for either folder lists or plain
 * video lists, and on each result refreshes that holder's state from the current context.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import com.tordevio.larkplayer.proto.Card;

public final class CardViewHolder2 extends MediaViewHolder implements Callback {
    public final EmptyFolderHolder cardAction;

    public CardViewHolder2(View view) {
        this(view, false);
    }

    public CardViewHolder2(View view, boolean isFolder) {
        super(view);
        Bundle bundle = new Bundle();
        // isFolder selects type 1 with source "video_folders"; otherwise type 3 with source
        // "videos".
        bundle.putInt("key_type", isFolder ? 1 : 3);
        bundle.putString("key_position_source", isFolder ? "video_folders" : "videos");
        this.cardAction = new EmptyFolderHolder(view, bundle);
    }

    @Override
    public final void onResult(Object obj) {
        // A Card is accepted directly or as the first element of a Pair2; any other object leaves
        // card null.
        Card card = null;
        if (obj instanceof Pair2) {
            obj = ((Pair2) obj).first;
            if (obj instanceof Card) {
                card = (Card) obj;
            }
        } else if (obj instanceof Card) {
            card = (Card) obj;
        }
        CardUtils.getInt(card, 10001, 0);
        EmptyFolderHolder emptyFolderHolder = this.cardAction;
        if (emptyFolderHolder != null) {
            emptyFolderHolder.bindState(getContext());
        }
    }
}
