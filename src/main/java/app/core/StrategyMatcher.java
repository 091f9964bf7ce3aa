package app.core;

import com.tordevio.larkplayer.feature.fcm.model.PayloadExtraDataBase;
import com.tordevio.larkplayer.feature.fcm.model.Strategy;

/**
 * Runs one strategy's handler for a push. A handler that fails (an sql strategy whose query fails,
 * for one) is reported as a drop with its message, and the strategy counts as not matched.
 */
public final class StrategyMatcher {
    public final FcmStrategyHandler handler;
    public final PushMessage pushMessage;

    public StrategyMatcher(FcmStrategyHandler handler, PushMessage pushMessage) {
        this.handler = handler;
        this.pushMessage = pushMessage;
    }

    public final MatchResult match(Strategy strategy, FilterHandler filters) {
        try {
            return this.handler.handle(strategy, filters);
        } catch (RuntimeException e) {
            PayloadExtraDataBase payload = this.pushMessage.payloadData;
            CoroutineCompletion.reportDrop(this.pushMessage.campaignId, payload != null ? payload.getIntent() : null,
                    payload != null ? payload.getAction() : null, e.getMessage());
            return new MatchResult(-2, null, null, null);
        }
    }
}
