/*
 * Writes a crash report's ThreadInfo into a Firebase ObjectEncoderContext as three named fields:
 * name, importance and frames. The encoder keeps no state, so one shared INSTANCE and fixed field
 * descriptors serve every call.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.ObjectEncoder;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class ThreadEncoder implements ObjectEncoder {
    public static final ThreadEncoder INSTANCE = new ThreadEncoder();
    public static final FieldDescriptor NAME_KEY = FieldDescriptor.of("name");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
    public static final FieldDescriptor FRAMES_KEY = FieldDescriptor.of("frames");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The arguments must be a ThreadInfo and an ObjectEncoderContext; anything else fails the
        // cast with ClassCastException.
        ThreadInfo threadInfo = (ThreadInfo) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        ThreadInfo threadInfoImpl = threadInfo;
        // The cast to Object picks the object overload of add for the name.
        encoderContext.add(NAME_KEY, (Object) threadInfoImpl.name);
        encoderContext.add(IMPORTANCE_KEY, threadInfoImpl.importance);
        // The frames value is passed as given, so the context encodes it with whatever encoder it
        // has for that type.
        encoderContext.add(FRAMES_KEY, threadInfoImpl.frames);
    }
}
