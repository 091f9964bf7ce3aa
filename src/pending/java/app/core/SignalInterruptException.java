package app.core;

import com.liulishuo.okdownload.core.exception.InterruptException;

public final class SignalInterruptException extends InterruptException {

    /**
     * Throws instead of printing, so calling printStackTrace on this signal fails with
     * IllegalAccessError.
     */
    @Override
    public final void printStackTrace() {
        throw new IllegalAccessError("Stack is ignored for signal");
    }
}
