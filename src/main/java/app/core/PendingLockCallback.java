package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * A lock that waited for the privacy folder grant: result 1000 means the folder is ready and the
 * lock starts; any other result cancels it.
 */
public final class PendingLockCallback extends Lambda<Object> implements OneArgFunction {
    public final List items;
    public final LockListener listener;
    public final int kind;

    public PendingLockCallback(List items, LockListener listener, int kind) {
        super(1);
        this.items = items;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (((Number) arg).intValue() == 1000) {
            PrivacyManager manager = PrivacyFolder.storage;
            if (manager != null) {
                manager.startLock(items, listener);
            }
        } else {
            listener.onLockCancelled();
        }
        return Unit.INSTANCE;
    }
}
