package app.core;

import android.util.Pair;

/**
 * Passes an (index, period id) pair to the owner's session; the type selects which callback runs.
 */
public final class CallbackTask implements Runnable {
    public final ForwardingListener owner;
    public final Pair payload;
    public final int callbackType;

    public CallbackTask(ForwardingListener owner, Pair payload, int type) {
        this.callbackType = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Type 0 reports loaded, 1 restored and 2 removed; any other value, negatives included,
        // reports the session released.
        switch (callbackType) {
            case 0 -> {
                PlayerSession session = ((MediaSourceRegistry) owner.mediaSources).session;
                // payload must hold an Integer and a PeriodId, and owner.mediaSources must be a
                // MediaSourceRegistry, or the casts throw.
                int index = (int) payload.first;
                PeriodId periodId = (PeriodId) payload.second;
                ((AnalyticsCollectorImpl) session).onDrmKeysLoaded(index, periodId);
            }
            case 1 -> {
                PlayerSession session = ((MediaSourceRegistry) owner.mediaSources).session;
                int index = (int) payload.first;
                PeriodId periodId = (PeriodId) payload.second;
                ((AnalyticsCollectorImpl) session).onDrmKeysRestored(index, periodId);
            }
            case 2 -> {
                PlayerSession session = ((MediaSourceRegistry) owner.mediaSources).session;
                int index = (int) payload.first;
                PeriodId periodId = (PeriodId) payload.second;
                ((AnalyticsCollectorImpl) session).onDrmKeysRemoved(index, periodId);
            }
            default -> {
                PlayerSession session = ((MediaSourceRegistry) owner.mediaSources).session;
                int index = (int) payload.first;
                PeriodId periodId = (PeriodId) payload.second;
                ((AnalyticsCollectorImpl) session).onDrmSessionReleased(index, periodId);
            }
        }
    }
}
