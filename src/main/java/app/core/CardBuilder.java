/*
 * Collects the parts of a proto Card: a Card.Builder plus lists of pending items and annotations.
 * Each add method builds an Annotation with the given id, either a string or a long value, and no
 * action, then appends it to annotations.
 */
package app.core;

import com.tordevio.larkplayer.proto.Card;
import com.tordevio.larkplayer.proto.Annotation;

import java.util.ArrayList;

public final class CardBuilder {
    public final Card.Builder cardBuilder = new Card.Builder();
    public final ArrayList pendingItems = new ArrayList<>();
    public final ArrayList annotations = new ArrayList<>();

    public final void addStringAnnotation(int annotationId, String value) {
        this.annotations.add(new Annotation.Builder().annotationId(Integer.valueOf(annotationId)).stringValue(value).action(null).build());
    }

    /**
     * The value comes before the id here, the reverse of addStringAnnotation.
     */
    public final void addLongAnnotation(long createdAt, int annotationId) {
        this.annotations.add(new Annotation.Builder().annotationId(Integer.valueOf(annotationId)).longValue(Long.valueOf(createdAt)).action(null).build());
    }
}
