/*
 * Encodes one module descriptor as a protobuf-style message through the Firebase encoders: encode
 * casts its arguments and adds the descriptor's module under MODULE, and the context encodes that
 * value with the encoder registered for its type.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/** Writes a module descriptor: its module as field 1. */
public final class ClassMapperB implements ObjectEncoder {
    public static final ClassMapperB INSTANCE = new ClassMapperB();
    /**
     * The field is named module and carries protobuf tag 1, so it is written as field number 1.
     */
    public static final FieldDescriptor MODULE = FieldDescriptor.builder("module").withProperty(AtProtobuf.builder().tag(1).build()).build();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Throws ClassCastException when the value is not a ModuleDescriptor or the context is of
        // another kind.
        ModuleDescriptor value = (ModuleDescriptor) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(MODULE, value.module);
    }
}
