package app.core;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once media sent from another app is in the library: locks it into the privacy folder, or
 * first waits for the folder to be granted when there is none yet.
 */
public final class OutgoingLockTask extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final List items;
    public final LockListener listener;
    public final FragmentActivity context;

    public OutgoingLockTask(int kind, List items, LockListener listener, FragmentActivity context) {
        super(0);
        this.kind = kind;
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        PrivacyManager privacyManager = PrivacyFolder.storage;
        if (privacyManager != null) {
            privacyManager.startLock(this.items, this.listener);
        } else {
            MainThreadExecutor.dispatch(new MediaDirectoryGrantTask(this.context, "out_lock_in", new PendingLockCallback(this.items, this.listener, 0), true));
        }
        return Unit.INSTANCE;
    }
}
