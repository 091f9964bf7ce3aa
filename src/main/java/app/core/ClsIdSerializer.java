/*
 * Firebase object encoder shared through INSTANCE. Loading the class builds a field descriptor
 * named clsId, and encode passes the value to HashUtils.requireNonNull before it casts the
 * context.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.ObjectEncoder;

public final class ClsIdSerializer implements ObjectEncoder {
	public static final ClsIdSerializer INSTANCE = new ClsIdSerializer();

	static {
		com.google.firebase.encoders.FieldDescriptor.of("clsId");
	}

	@Override
	public final void encode(Object value, Object ctx) {
		HashUtils.requireNonNull(value);
		ObjectEncoderContext context = (ObjectEncoderContext) ctx;
		throw null;
	}
}
