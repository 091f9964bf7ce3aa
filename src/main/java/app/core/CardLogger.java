package app.core;

import com.tordevio.larkplayer.proto.Card;

/**
 * Reports what happens to a card: its id, the playlist it stands for and where it was shown.
 */
public final class CardLogger {
    private CardLogger() {
    }

    public static void reportCardEvent(Card card, String extra, String positionSource, String action) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Card";
        event.setAction(action);
        event.setProperty(card.cardId, "card_id");
        event.setProperty(CardUtil.getAnnotation(20002, card), "playlist_id");
        event.setProperty(positionSource, "position_source");
        event.setProperty(extra, "extra");
        event.report();
    }
}
