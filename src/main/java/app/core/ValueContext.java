package app.core;

import java.io.IOException;

/**
 * Takes the one value that an encoder writes for a field: a string or a boolean.
 */
public interface ValueContext {
    ValueContext name(String value) throws IOException;

    ValueContext value(boolean value) throws IOException;
}
