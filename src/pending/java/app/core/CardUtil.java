package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.proto.Card;
import com.tordevio.larkplayer.proto.ResultStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns local media into song cards and back.
 */
public final class CardUtil {
    /**
     * The card id of one song row.
     */
    public static final int SONG_CARD_ID = 1007;

    private CardUtil() {
    }

    public static ResultStatus successResult() {
        return new ResultStatus.Builder().statusCode(0).build();
    }

    public static Card mediaToCard(MediaWrapper mediaWrapper) {
        return new Card.Builder().cardId(SONG_CARD_ID).cardMediaWrapper(mediaWrapper).build();
    }

    /**
     * The media of the cards, in order; cards without media are skipped.
     */
    public static ArrayList<MediaWrapper> cardsToMedias(List<Card> cards) {
        ArrayList<MediaWrapper> medias = new ArrayList<>();
        if (cards != null) {
            for (Card card : cards) {
                if (card.mediaWrapper != null) {
                    medias.add(card.mediaWrapper);
                }
            }
        }
        return medias;
    }

    /**
     * The cards whose media can be played, in list order. A given start card that is not in the
     * list goes first.
     */
    public static ArrayList<Card> getPlayableCards(Card start, List<Card> cards) {
        ArrayList<Card> playable = new ArrayList<>();
        if (start != null && (cards == null || !cards.contains(start))) {
            playable.add(start);
        }
        if (cards != null) {
            for (Card card : cards) {
                MediaWrapper media = card.mediaWrapper;
                if (media != null && !media.isMissing()) {
                    playable.add(card);
                }
            }
        }
        return playable;
    }
}
