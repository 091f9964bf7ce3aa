package app.core;

import app.core.w55;

public final class FutureCompleter implements ResultCallback10 {
    public final SubjectState future;

    public FutureCompleter(SubjectState subject) {
        this.future = subject;
    }

    /**
     * The value is delivered at most once: only while observer.E is set and observer.F is not.
     */
    @Override
    public final void onResult(Object input) {
        w55 observer = (w55) input;
        Object result = this.future.value;
        synchronized (observer) {
            if (!observer.E || observer.F) {
                return;
            }
            observer.E = false;
            // Both fields are updated under the observer's lock. A null result clears E but leaves
            // F false, so no value is delivered.
            observer.F = result != null;
        }
        try {
            if (result == null) {
                return;
            }
        } catch (Throwable error) {
            // monitor cleanup left over from compilation; never reached
            Throwable current = error;
            while (true) {
                try {
                    observer.getClass();
                    throw new IllegalMonitorStateException();
                } catch (Throwable next) {
                    current = next;
                }
            }
        }
        // Called outside the lock.
        observer.a(result);
    }
}
