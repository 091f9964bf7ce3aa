package app.core;

import java.io.IOException;

/**
 * Turns one value into another, as a request body or a response value.
 */
public interface BodyConverter {
    Object convert(Object value) throws IOException;
}
