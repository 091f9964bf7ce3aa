/*
 * Cancellation handler whose kind chooses one of three behaviours: kind 0 cancels a Future without
 * interrupting it, kind 1 disposes a BufferTask, and any other kind passes the cause to a
 * one-argument function. invoke is the function-style entry point; in every kind it casts its
 * argument to Throwable, calls onError and returns Unit. toString gives each kind its own label.
 */
package app.core;

import kotlin.Unit;
import java.util.concurrent.Future;

public final class CancelActionHandler extends ErrorConsumer {
    public final int kind;
    public final Object target;

    public CancelActionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onError(Throwable th) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Only a non-null cause cancels; a null cause leaves the future running.
                if (th != null) {
                    ((Future) obj).cancel(false);
                    return;
                }
                return;
            case 1:
                ((BufferTask) obj).dispose();
                return;
            default:
                ((OneArgFunction) obj).invoke(th);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onError((Throwable) obj);
                break;
            case 1:
                onError((Throwable) obj);
                break;
            default:
                onError((Throwable) obj);
                break;
        }
        return unit;
    }

    @Override
    public final String toString() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return "CancelFutureOnCancel[" + ((Future) obj) + "]";
            case 1:
                return "DisposeOnCancel[" + ((BufferTask) obj) + "]";
            default:
                // Shows the function's simple class name and this handler's hex address, not the
                // function's own string form.
                return "InvokeOnCancel[" + kotlinx.coroutines.DebugStringsKt.getClassSimpleName((OneArgFunction) obj) + "@" + kotlinx.coroutines.DebugStringsKt.getHexAddress(this) + "]";
        }
    }
}
