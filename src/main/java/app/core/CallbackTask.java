/*
 * Runnable that hands a stored (index, period id) pair to one of four DRM callbacks on a session.
 * The session is looked up through owner.mediaSources when run executes, not when the task is
 * built, so it is whatever session the owner holds at that moment. Type 0 calls onDrmDefaultEvent,
 * 1 onDrmKeysRestored and 2 onDrmKeysRemoved.
 */
package app.core;

import android.util.Pair;

/**
 * Passes an (index, period id) pair to the owner's session; the type selects which callback runs.
 */
public final class CallbackTask implements Runnable {
    public final ForwardingListener owner;
    public final Pair payload;
    /**
     * Fixed at construction; only 0, 1 and 2 have their own branch.
     */
    public final int callbackType;

    public CallbackTask(ForwardingListener owner, Pair payload, int type) {
        this.callbackType = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (callbackType) {
            case 0 -> {
                PlayerSession session = owner.mediaSources.session;
                // payload must hold an Integer and a PeriodId, or the casts throw.
                int index = (int) payload.first;
                PeriodId periodId = (PeriodId) payload.second;
                session.onDrmDefaultEvent(index, periodId);
            }
            case 1 -> {
                PlayerSession session = owner.mediaSources.session;
                int index = (int) payload.first;
                PeriodId periodId = (PeriodId) payload.second;
                session.onDrmKeysRestored(index, periodId);
            }
            case 2 -> {
                PlayerSession session = owner.mediaSources.session;
                int index = (int) payload.first;
                PeriodId periodId = (PeriodId) payload.second;
                session.onDrmKeysRemoved(index, periodId);
            }
            // Every other type, for example 3 or -1, ends here and reports a session release.
            default -> {
                PlayerSession session = owner.mediaSources.session;
                int index = (int) payload.first;
                PeriodId periodId = (PeriodId) payload.second;
                session.onDrmSessionReleased(index, periodId);
            }
        }
    }
}
