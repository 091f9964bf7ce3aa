package app.core;

import java.io.IOException;

public final class PrimitiveTypeAdapter implements MarkerInterface {
    public final int kind;

    public PrimitiveTypeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void write(final Object factory, final Object client) throws IOException {
        int kind = this.kind;
        // kind 0 writes the value as a String and any other kind as a Boolean; a value of the
        // other type throws ClassCastException.
        if (kind != 0) {
            ((ValueWriter) client).writeBoolean((Boolean) factory);
        } else {
            ((ValueWriter) client).writeString((String) factory);
        }
    }
}
