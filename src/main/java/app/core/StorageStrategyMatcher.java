package app.core;

import com.tordevio.larkplayer.feature.fcm.model.Strategy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the strategy that a local notification uses while storage access is not granted: the one
 * of type "storage".
 */
public final class StorageStrategyMatcher extends Lambda<Boolean> implements Function1<Strategy, Boolean> {
    public static final StorageStrategyMatcher INSTANCE = new StorageStrategyMatcher();

    public StorageStrategyMatcher() {
        super(1);
    }

    @Override
    public final Boolean invoke(Strategy strategy) {
        return "storage".equals(strategy.getType());
    }
}
