/*
 * Contract for handling one FCM Strategy, reporting a MatchResult, keyed by type.
 */
package app.core;

import com.tordevio.larkplayer.feature.fcm.model.Strategy;

public interface FcmStrategyHandler {
    MatchResult handle(Strategy strategy, FilterHandler callback);

    String getType();
}
