package app.core;

import app.core.lo6;

public final class LogBuffer extends lo6 {

    public LogBuffer() {
        super(Buffer3.getDefaultInstance());
    }

    public final void write(final String str) {
        // copy the built message before changing it
        if (F) {
            n();
            // Clearing F makes later writes skip n() until F is set again.
            F = false;
        }
        Buffer3.setValue((Buffer3) E, str);
    }
}
