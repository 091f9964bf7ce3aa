/*
 * Looks up a card's annotations by numeric id and returns one typed value of the first match. Each
 * getter goes through find, so a null card, a card with no annotations or an unknown id all give
 * null or the caller's default.
 */
package app.core;

import com.tordevio.larkplayer.proto.Annotation;
import com.tordevio.larkplayer.proto.Card;

import java.util.ArrayList;
import java.util.List;

/** Reads a card's annotations by id. */
public final class CardUtils {

    private CardUtils() {
    }

    /**
     * Returns the first annotation with the id, so a later duplicate id is ignored. Annotations
     * with a null id never match.
     */
    private static Annotation find(int annotationId, Card card) {
        if (card == null || card.annotation == null) {
            return null;
        }
        for (Annotation annotation : card.annotation) {
            if (annotation.annotationId != null && annotation.annotationId == annotationId) {
                return annotation;
            }
        }
        return null;
    }

    public static String getAnnotationString(int annotationId, Card card) {
        Annotation annotation = find(annotationId, card);
        // Only the string value is read; an annotation holding just a number gives null here.
        return annotation != null ? annotation.stringValue : null;
    }

    /** The annotation's text, or null when the card has none or it is empty. */
    public static CharSequence getText(int annotationId, Card card) {
        String text = getAnnotationString(annotationId, card);
        return text == null || text.isEmpty() ? null : text;
    }

    public static int getInt(Card card, int annotationId, int defaultValue) {
        Annotation annotation = find(annotationId, card);
        // Example: an annotation with this id but no int value returns defaultValue.
        return annotation != null && annotation.intValue != null ? annotation.intValue : defaultValue;
    }

    public static <T> List<T> copy(List<T> list) {
        // The list is copied element by element into a new ArrayList, so later changes to either
        // list do not reach the other; a null list throws.
        return new ArrayList<>(list);
    }
}
