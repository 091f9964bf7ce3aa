/*
 * Base for strategy handlers that pick one media item from a queried list and store the list for
 * playback. Subclasses supply the query and two storage keys. handle runs the query and asks
 * DialogHolder.pickMedia to choose an item using the strategy's index and the matcher. It then
 * saves every item's playable URI string under the key chosen by mode and caches the chosen item
 * under a new session key.
 */
package app.core;

import com.tordevio.larkplayer.feature.fcm.model.Strategy;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class PlaylistStrategy implements FcmStrategyHandler {
    /**
     * Chooses the storage key: 0 selects getPrimaryKey and any other value selects
     * getSecondaryKey.
     */
    public final int mode;

    public PlaylistStrategy(int mode) {
        this.mode = mode;
    }

    public abstract String getPrimaryKey();

    public abstract String getSecondaryKey();

    public abstract List queryMedia(Strategy strategy);

    @Override
    public final MatchResult handle(Strategy strategy, FilterHandler matcher) {
        if (this.mode != 0) {
            strategy.toString();
            SystemUtils.isDebugLoggerEnabled();
            List queryMedia = queryMedia(strategy);
            if (queryMedia == null || queryMedia.isEmpty()) {
                SystemUtils.isDebugLoggerEnabled();
                return new MatchResult(-1, null, null, null);
            } else {
                MediaWrapper selected = DialogHolder.pickMedia(strategy.getIndex(), queryMedia, matcher);
                if (selected == null) {
                    return new MatchResult(-2, null, null, null);
                } else {
                    // The saved list covers the whole query result in its order, not just the
                    // picked item.
                    ArrayList arrayList = new ArrayList(CollectionUtil.sizeOf(queryMedia));
                    for (Object mediaWrapper : queryMedia) {
                        arrayList.add(((MediaWrapper) mediaWrapper).getPlayableUriString());
                    }
                    PlayStrategy.saveStrategy(getSecondaryKey(), arrayList);
                    StringBuilder sb = new StringBuilder();
                    sb.append(getType());
                    sb.append('_');
                    // The session key is the type, an underscore and the current time in
                    // milliseconds; for example, type "x" at time 1234 gives "x_1234".
                    sb.append(System.currentTimeMillis());
                    String sb2 = sb.toString();
                    PlayStrategy.sessionCache.put(sb2, selected);
                    return new MatchResult(1, sb2, getSecondaryKey(), getType());
                }
            }
        } else {
            strategy.toString();
            Objects.toString(matcher);
            SystemUtils.isDebugLoggerEnabled();
            List queryMedia2 = queryMedia(strategy);
            if (queryMedia2 == null || queryMedia2.isEmpty()) {
                SystemUtils.isDebugLoggerEnabled();
                return new MatchResult(-1, null, null, null);
            } else {
                MediaWrapper selected = DialogHolder.pickMedia(strategy.getIndex(), queryMedia2, matcher);
                if (selected == null) {
                    return new MatchResult(-2, null, null, null);
                } else {
                    ArrayList arrayList2 = new ArrayList(CollectionUtil.sizeOf(queryMedia2));
                    for (Object mediaWrapper2 : queryMedia2) {
                        arrayList2.add(((MediaWrapper) mediaWrapper2).getPlayableUriString());
                    }
                    PlayStrategy.saveStrategy(getPrimaryKey(), arrayList2);
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(getType());
                    sb3.append('_');
                    sb3.append(System.currentTimeMillis());
                    String sb4 = sb3.toString();
                    PlayStrategy.sessionCache.put(sb4, selected);
                    return new MatchResult(1, sb4, getPrimaryKey(), getType());
                }
            }
        }
    }
}
