/*
 * Receives a numeric result. When the result equals 1000, it starts locking the given list through
 * the PrivacyManager held in PrivacyFolder.storage. Any other value reports cancellation to the
 * listener. The two kind branches run the same steps.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResultCallback6 extends Lambda<Object> implements OneArgFunction {

    public final int kind;
    public final List list;
    public final LockListener callback;

    public ResultCallback6(List list, LockListener callback, int i) {
        super(1);
        this.kind = i;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The argument must be a Number; intValue truncates, so a value of 1000.7 also
                // counts as 1000.
                onResult(((Number) p1).intValue());
                return unit;
            default:
                onResult(((Number) p1).intValue());
                return unit;
        }
    }

    public final void onResult(int i) {
        int i2 = kind;
        List list = this.list;
        LockListener lockListener = this.callback;
        switch (i2) {
            case 0:
                if (i == 1000) {
                    PrivacyManager privacyManager = PrivacyFolder.storage;
                    // With no storage set, a 1000 result does nothing at all, and the listener
                    // gets neither a lock nor a cancel call.
                    if (privacyManager != null) {
                        privacyManager.startLock(list, lockListener);
                        return;
                    }
                    return;
                }
                lockListener.onLockCancelled();
                return;
            default:
                if (i == 1000) {
                    PrivacyManager privacyManager2 = PrivacyFolder.storage;
                    if (privacyManager2 != null) {
                        privacyManager2.startLock(list, lockListener);
                        return;
                    }
                    return;
                }
                lockListener.onLockCancelled();
                return;
        }
    }
}
