package app.core;

import java.util.HashMap;

/**
 * Finds the handler methods of a listener object and binds them to it: one handler for each
 * event type, or a set of handlers for each event type.
 */
public interface HandlerFinder {
    HashMap bindMethodHandlers(Object object);

    HashMap bindSetHandlers(Object object);
}
