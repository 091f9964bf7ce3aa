package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on a given looper; type tells which of the subclasses' message sets it serves.
 */
public abstract class Handler2 extends Handler {
    public final int type;

    public Handler2(Looper looper, int type) {
        super(looper);
        this.type = type;
    }
}
