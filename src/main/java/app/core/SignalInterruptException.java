package app.core;

/**
 * The interrupt signal of a download task, as okdownload's InterruptException.SIGNAL (whose
 * constructor the library keeps private) is.
 */
public final class SignalInterruptException extends java.io.IOException {

    /**
     * Throws instead of printing, so calling printStackTrace on this signal fails with
     * IllegalAccessError.
     */
    @Override
    public final void printStackTrace() {
        throw new IllegalAccessError("Stack is ignored for signal");
    }
}
