package app.core;

import java.io.IOException;

/** Thrown when JSON cannot be read. */
public class JsonReadException extends IOException {
    public JsonReadException(String message) {
        super(message);
    }
}
