package app.core;

import com.trello.rxlifecycle.components.RxFragment;

/**
 * The adapter of a card's subcards: a card list whose rows report to the same listener and
 * position source as the card that holds them.
 */
public class CardAdapter extends MixedListAdapter {

    public CardAdapter(RxFragment fragment, String positionSource, CardClickListener listener) {
        super(fragment);
        this.pageSource = new NamedValue3(positionSource, listener);
        this.cardHost = listener;
    }
}
