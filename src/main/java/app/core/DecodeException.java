package app.core;

import java.io.IOException;

/** Thrown when animation JSON cannot be read. */
public class DecodeException extends IOException {
    public DecodeException(String message) {
        super(message);
    }
}
