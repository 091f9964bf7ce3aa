/*
 * Supplies a video strategy's candidate list and its labels, with every answer chosen by the kind
 * given at construction. The two keys are the same string, and getType gives a shorter id for the
 * same kind. Kinds other than 0 and 1 fall into the short-video branch everywhere.
 */
package app.core;

import com.tordevio.larkplayer.feature.fcm.model.Strategy;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The local videos that a video strategy offers, by kind: 0 the played videos, latest first, to
 * continue; 1 the music videos (videos with an artist); 2 the short videos (a minute at most) that
 * were never played.
 */
public final class ContinuePlayStrategy extends PlaylistStrategy {
    public final int kind;

    public ContinuePlayStrategy(int kind) {
        super(kind);
        this.kind = kind;
    }

    @Override
    public final String getPrimaryKey() {
        switch (this.kind) {
            case 0:
                return "Video Continue Play";
            case 1:
                return "Video Mv";
            default:
                return "Video Unwatch Shorts";
        }
    }

    @Override
    public final String getSecondaryKey() {
        return getPrimaryKey();
    }

    @Override
    public final List queryMedia(Strategy strategy) {
        strategy.toString();
        SystemUtils.isDebugLoggerEnabled();
        if (this.kind == 0) {
            // Up to 100 history entries of video type; the other kinds scan every local video
            // instead.
            return PlaylistManager.getHistory(100, MediaWrapper.TYPE_VIDEO);
        }
        ArrayList<MediaWrapper> videos = new ArrayList<>();
        for (Object item : PlaylistManager.store.localSource.getVideos()) {
            MediaWrapper video = (MediaWrapper) item;
            if (this.kind == 1) {
                // A blank joined artist string means no artist, so the video is skipped.
                if (!StringUtils.isBlank(video.getJoinedArtistNames())) {
                    videos.add(video);
                }
            } else if (video.getLastPlayed() <= 0L && video.getDuration() <= 60000L) {
                videos.add(video);
            }
        }
        return videos;
    }

    @Override
    public final String getType() {
        switch (this.kind) {
            case 0:
                return "continue_play";
            case 1:
                return "mv";
            default:
                return "unwatch_shorts";
        }
    }
}
