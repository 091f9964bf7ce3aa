/*
 * Abstract base for handling stream frames: subclasses implement handleFrame. checkConnection only
 * rejects a null connection or null settings, and does nothing else unless it is overridden. A
 * shared RefusedStreamAction instance is exposed as defaultSettings.
 */
package app.core;

import java.io.IOException;

public abstract class FrameHandler {

    public static final RefusedStreamAction defaultSettings = new RefusedStreamAction();

    public abstract void handleFrame(Http2Stream frame) throws IOException;

    public void checkConnection(Connection connection, IndexedValueSet settings) {
        if (connection == null) {
            RuntimeChecks.throwParameterIsNull("connection");
            throw null;
        }
        if (settings == null) {
            RuntimeChecks.throwParameterIsNull("settings");
            throw null;
        }
    }
}
