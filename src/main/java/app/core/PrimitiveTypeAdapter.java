/*
 * Encoder that writes a value as a string or as a boolean, chosen by a kind fixed at construction.
 */
package app.core;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveTypeAdapter implements ValueEncoder {
    public final int kind;

    public PrimitiveTypeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(final Object factory, final Object client) throws IOException {
        int kind = this.kind;
        // kind 0 expects a String; any other kind unboxes a Boolean, and a value of the wrong type
        // throws ClassCastException.
        if (kind != 0) {
            ((ValueEncoderContext) client).add((boolean) (Boolean) factory);
        } else {
            ((ValueEncoderContext) client).add((String) factory);
        }
    }
}
