/*
 * A function for the shuffler: given a queue item, it builds a PlayIndexData with a random
 * position and a weight. The weight starts at 1 and gains a play-count share. It then gains fixed
 * bonuses from config for a high finish rate, for being added within three days, and for being
 * played within the last one, two or three days. These checks use the timestamps and the history
 * map that the calculator was built with.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.processor.playqueue.ShuffleConfig;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a queue item to a PlayIndexData: a random index in the queue and a weight from its play
 * record and recent history, each part scaled by the shuffle config.
 */
public final class WeightCalculator extends Lambda implements Function1 {
    public final ShuffleConfig config;
    public final long threeDaysAgo;
    public final float finishRate;
    public final HashMap history;
    public final long oneDayAgo;
    public final long twoDaysAgo;
    public final PlayQueueShuffler shuffler;
    public final int size;

    public WeightCalculator(ShuffleConfig config, long threeDaysAgo, float finishRate, HashMap history, long oneDayAgo,
            long twoDaysAgo, PlayQueueShuffler shuffler, int size) {
        super(1);
        this.config = config;
        this.threeDaysAgo = threeDaysAgo;
        this.finishRate = finishRate;
        this.history = history;
        this.oneDayAgo = oneDayAgo;
        this.twoDaysAgo = twoDaysAgo;
        this.shuffler = shuffler;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaWrapper media = (MediaWrapper) obj;
        // getLastModified holds the play count and getLastPlayed the finished play count.
        long playCount = media.getLastModified();
        // The play count is scaled by the queue size. With a weight of 2, 10 plays and 20 items,
        // this adds 1, giving 2.
        float weight = 1.0f + this.config.getPlayCountWeight() * playCount / Math.max(1, this.size);
        // The playCount > 0 check avoids dividing by zero. An item qualifies when its finished
        // share reaches finishRate.
        if (playCount > 0 && ((float) media.getLastPlayed()) / playCount >= this.finishRate) {
            weight += this.config.getLastPlayedWeight();
        }
        if (media.getDateAdded() >= this.threeDaysAgo) {
            weight += this.config.getAddedTimeWeight();
        }
        // history maps a URI string to a play time, and only the most recent matching day bucket
        // adds to the weight.
        Long playedAt = (Long) this.history.get(media.getUri().toString());
        if (playedAt != null) {
            if (playedAt >= this.oneDayAgo) {
                weight += this.config.getOneDayWeight();
            } else if (playedAt >= this.twoDaysAgo) {
                weight += this.config.getTwoDaysWeight();
            } else if (playedAt >= this.threeDaysAgo) {
                weight += this.config.getThreeDaysWeight();
            }
        }
        // The random position runs from 1 to size; a size of 0 still yields 1.
        return new PlayIndexData(media, this.shuffler.random.nextInt(Math.max(1, this.size)) + 1, weight);
    }
}
