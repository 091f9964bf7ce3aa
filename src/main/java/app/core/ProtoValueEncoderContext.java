/*
 * Lets a value encoder write exactly one value for the field descriptor held in output, passing it
 * to the protobuf encoder with the inline flag. The first call to either method sets valueAdded,
 * and any later call throws EncodingException. Reusing the context therefore requires clearing
 * valueAdded, and output should be set before writing.
 */
package app.core;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ProtoValueEncoderContext implements ValueContext {
    public boolean valueAdded = false;
    public boolean inline = false;
    public final com.google.firebase.encoders.proto.ProtobufDataEncoder encoder;
    public com.google.firebase.encoders.FieldDescriptor output;

    public ProtoValueEncoderContext(com.google.firebase.encoders.proto.ProtobufDataEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public final ValueContext name(String value) throws IOException {
        if (this.valueAdded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueAdded = true;
        this.encoder.add(this.output, value, this.inline);
        return this;
    }

    @Override
    public final ValueContext value(boolean value) throws IOException {
        if (this.valueAdded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueAdded = true;
        // Booleans are written as the integers 1 and 0.
        this.encoder.add(this.output, value ? 1 : 0, this.inline);
        return this;
    }
}
