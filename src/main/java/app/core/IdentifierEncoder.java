/*
 * Encodes an identifier model for Firebase encoders by writing its identifier value under the
 * single field "identifier". The encoder holds no state and is shared through INSTANCE.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.ObjectEncoder;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class IdentifierEncoder implements ObjectEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.of("identifier");

    /**
     * The model must be an IdentifierRequest that is also an IdentifierHolder, or the casts throw
     * ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(IDENTIFIER_KEY, ((IdentifierHolder) ((IdentifierRequest) obj)).identifier);
    }
}
