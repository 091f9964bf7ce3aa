package app.core;

import java.lang.reflect.Type;

/**
 * Turns a Payload body into an object of the type reported by getResponseType.
 */
public interface ResponseConverter {
    Object convert(Payload body);

    Type getResponseType();
}
