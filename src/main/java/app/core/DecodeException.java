package app.core;

import java.io.IOException;

/** Thrown when animation JSON cannot be read. */
public class DecodeException extends JsonReadException {
    public DecodeException(String message) {
        super(message);
    }
}
