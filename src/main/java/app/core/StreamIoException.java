/*
 * An IOException that carries only a message, with a fixed serialization id.
 */
package app.core;

import java.io.IOException;

public final class StreamIoException extends IOException {
    private static final long serialVersionUID = -4338378848813561757L;

    public StreamIoException(String str) {
        super(str);
    }
}
