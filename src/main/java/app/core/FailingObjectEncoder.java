/*
 * An ObjectEncoder that never encodes: every call throws EncodingException naming the canonical
 * class of the first argument.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoder;

import com.google.firebase.encoders.EncodingException;

public final class FailingObjectEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object obj2) {
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
