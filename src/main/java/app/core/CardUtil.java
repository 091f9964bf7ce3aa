package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.proto.Annotation;
import com.tordevio.larkplayer.proto.Card;
import com.tordevio.larkplayer.proto.ResultStatus;

import android.net.Uri;

import java.io.File;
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
                if (media != null && !isMissing(media)) {
                    playable.add(card);
                }
            }
        }
        return playable;
    }

    /**
     * The value of the card's annotation with the given id, as text; null when the card has no
     * such annotation.
     */
    public static String getAnnotation(int annotationId, Card card) {
        if (card == null || card.annotation == null) {
            return null;
        }
        for (Annotation annotation : card.annotation) {
            if (annotation.annotationId != null && annotation.annotationId == annotationId) {
                if (annotation.stringValue != null) {
                    return annotation.stringValue;
                }
                if (annotation.intValue != null) {
                    return String.valueOf(annotation.intValue);
                }
                if (annotation.longValue != null) {
                    return String.valueOf(annotation.longValue);
                }
                return annotation.doubleValue != null ? String.valueOf(annotation.doubleValue) : null;
            }
        }
        return null;
    }

    /**
     * A local media whose file is no longer on the device.
     */
    public static boolean isMissing(MediaWrapper media) {
        if (!media.isLocalMedia()) {
            return false;
        }
        Uri uri = media.getOrLoadUri();
        String path = uri == null ? null : uri.getPath();
        return path != null && !new File(path).exists();
    }
}
