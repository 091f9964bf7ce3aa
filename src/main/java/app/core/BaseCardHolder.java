/*
 * Holds one protobuf Card in a list view and links it to its host fragment and a click listener.
 * The constructor gets the app-wide component from the application context's "DaggerService"
 * system service and injects analytics and the protobuf API service. A click sends the bound card
 * and its action to the listener, and exposure reports send a "show" event tagged with
 * positionSource. bindView hands off to initViews, which subclasses override to find their child
 * views.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.tordevio.larkplayer.data.remote.ProtoBufApiService;
import com.tordevio.larkplayer.proto.Card;
import com.trello.rxlifecycle.components.RxFragment;

public abstract class BaseCardHolder extends MediaViewHolder implements CardActionListener {
    public final Context context;
    public final CardClickListener actionListener;
    public Analytics2 analytics;
    public final RxFragment hostFragment;
    public ProtoBufApiService protoApiService;
    public String positionSource;
    public Card card;

    public BaseCardHolder(RxFragment fragment, View view, CardClickListener listener) {
        super(view);
        context = fragment.getContext();
        hostFragment = fragment;
        actionListener = listener;
        // This cast chain throws ClassCastException if the application context's "DaggerService"
        // entry isn't both a ServiceContext and an AppComponent2, so every holder depends on that
        // registration.
        AppComponent2 serviceContext = (AppComponent2) ((ServiceContext) view.getContext().getApplicationContext().getSystemService("DaggerService"));
        ActivityResultHelper.injectAnalytics(this, (Analytics2) serviceContext.analyticsProvider.get());
        ActivityResultHelper.injectProtoApiService(this, (ProtoBufApiService) serviceContext.protoApiServiceProvider.get());
    }

    public CardClickListener getActionListener() {
        return actionListener;
    }

    public Card getCard() {
        return card;
    }

    /** A tap hands the bound card and its action to the listener. */
    public void onClick(View view) {
        // Taps that arrive before a card is bound, or with no listener, are ignored.
        if (actionListener != null && card != null) {
            actionListener.onCardClick(view.getContext(), card, card.action);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Returns the simple class name followed by the positions, e.g. " APos:2 LPos:2 OPos:2"
     * appended to the name.
     */
    public String getDebugInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append(" APos:");
        sb.append(getAdapterPosition());
        sb.append(" LPos:");
        sb.append(getLayoutPosition());
        sb.append(" OPos:");
        sb.append(getLayoutPosition());
        return getClass().getSimpleName() + sb.toString();
    }

    public RxFragment getFragment() {
        return hostFragment;
    }

    public void onInvisible() {
    }

    public void onVisible() {
    }

    /** Reports that the card was shown. */
    public void reportExposure() {
        // positionSource stays null unless setPositionSource was called first.
        if (card != null) {
            CardLogger.reportCardEvent(card, null, positionSource, "show");
        }
    }

    public void setPositionSource(String str) {
        positionSource = str;
    }

    /** Subclasses bind the card's data after calling this. */
    @Override
    public void bindCard(Card card) {
    }

    /** Looks up the card's child views; subclasses add their own. */
    public void initViews(int cardId, View view) {
    }

    @Override
    public void bindView(int index, View child) {
        // The index passed in arrives at initViews as its cardId argument.
        initViews(index, child);
    }
}
