/*
 * One-argument callback that takes a non-null IOException and resets its entry while holding the
 * entry's lock; a null argument is rejected.
 */
package app.core;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LockedResetAction extends Lambda implements Function1 {
    public final Entry entry;

    public LockedResetAction(Entry entry) {
        super(1);
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object obj) {
        IOException iOException = (IOException) obj;
        if (iOException != null) {
            Entry entry = this.entry;
            synchronized (entry.lock) {
                entry.reset();
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwParameterIsNullNPE("it");
        throw null;
    }
}
