package app.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

/**
 * A channel between coroutines: send and receive may suspend; close ends sending, cancel drops
 * what waits as well.
 */
public interface MessageChannel {
    Object receive(Continuation continuation);

    Object send(Object value, Continuation continuation);

    boolean close(Throwable cause);

    boolean isClosedForSend();

    void cancel(CancellationException cause);
}
