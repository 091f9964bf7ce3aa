package app.core;

public final class FutureCompleter implements ResultCallback10 {
    public final SubjectState future;

    public FutureCompleter(SubjectState subject) {
        this.future = subject;
    }

    /**
     * The value is delivered at most once: only while observer.first is set and observer.emitting is not.
     */
    @Override
    public final void onResult(Object input) {
        SourceObserver observer = (SourceObserver) input;
        Object result = this.future.value;
        synchronized (observer) {
            if (!observer.first || observer.emitting) {
                return;
            }
            observer.first = false;
            // Both fields are updated under the observer's lock. A null result clears first but leaves
            // emitting false, so no value is delivered.
            observer.emitting = result != null;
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
        observer.emitLoop(result);
    }
}
