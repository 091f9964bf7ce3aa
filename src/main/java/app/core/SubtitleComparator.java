package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.Comparator;
import java.util.Map;

/**
 * Kind 0 orders subtitle tracks by how closely their names match the media's name, closest first.
 * Each track's score is worked out once and kept in scores.
 */
public final class SubtitleComparator implements Comparator {
    public final int kind;
    public final MediaWrapper media;
    public final Map scores;

    public SubtitleComparator(int kind, MediaWrapper media, Map scores) {
        this.kind = kind;
        this.media = media;
        this.scores = scores;
    }

    private float score(SubtitleTrack track) {
        Float score = (Float) this.scores.get(track);
        if (score == null) {
            score = ShapeCorner.subtitleSimilarity(this.media.getNameWithoutExtension(), track.label);
            this.scores.put(track, score);
        }
        return score;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Float.compare(score((SubtitleTrack) b), score((SubtitleTrack) a));
    }
}
