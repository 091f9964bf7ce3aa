/*
 * Passes each value it receives to Assertions.rethrow, treating that value as a throwable to
 * raise.
 */
package app.core;

import rx.Observable;

public final class ErrorReportingConsumer implements ValueConsumer {

    public ErrorReportingConsumer(Observable owner) {
    }

    @Override
    public final void accept(Object throwable) {
        // never returns normally
        Assertions.rethrow(throwable);
        throw null;
    }
}
