/*
 * Pairs a broadcast receiver with its intent filter and carries registered and dead flags, both
 * false at creation. toString shows both objects.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Receiver 记录。
 */
public final class ReceiverRecord {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean registered;
    public boolean dead;

    public ReceiverRecord(BroadcastReceiver _receiver, IntentFilter _filter) {
        filter = _filter;
        receiver = _receiver;
    }

    @Override
    public final String toString() {
        // Example output: Receiver{<receiver> filter=<filter> DEAD}. The DEAD suffix is added only
        // when dead is set, and 128 is just the builder's starting capacity.
        StringBuilder builder = new StringBuilder(128);
        builder.append("Receiver{");
        builder.append(receiver);
        builder.append(" filter=");
        builder.append(filter);
        if (dead) builder.append(" DEAD");
        builder.append("}");
        return builder.toString();
    }
}
