package app.core;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.media3.common.Format;

import java.util.List;

/**
 * A card view with its background drawable; setShadowPadding records the shadow's size and pads
 * the view by it.
 */
public class ParsedPair {
    /** Kind 4: the setup data of an Ogg stream reader: value the format, second the seek map. */
    public int kind;
    public Object first;
    public Object second;
    public Object value;
    /** The SEI reader role: the track outputs of its closed-caption channels (a TrackOutput[]). */
    public Object outputs;
    public View cardView;
    public Drawable backgroundDrawable;
    public final Rect shadowBounds = new Rect();

    public ParsedPair() {
    }

    public ParsedPair(int kind, int unused) {
        this.kind = kind;
    }

    /** The SEI reader role: one text track for each closed-caption format in value (a List of Format). */
    public void createTracks(DataSource3 output, IdGenerator2 idGenerator) {
        TrackOutput[] trackOutputs = (TrackOutput[]) outputs;
        for (int i = 0; i < trackOutputs.length; i++) {
            idGenerator.generateNewId2();
            TrackOutput track = output.createSession(idGenerator.getId(), 3);
            Format channelFormat = (Format) ((List) value).get(i);
            String formatId = channelFormat.id != null ? channelFormat.id : idGenerator.getIdString();
            track.format(new Format.Builder().setId(formatId).setSampleMimeType(channelFormat.sampleMimeType)
                    .setSelectionFlags(channelFormat.selectionFlags).setLanguage(channelFormat.language)
                    .setAccessibilityChannel(channelFormat.accessibilityChannel)
                    .setInitializationData(channelFormat.initializationData).build());
            trackOutputs[i] = track;
        }
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        shadowBounds.set(left, top, right, bottom);
        cardView.setPadding(left, top, right, bottom);
    }
}
