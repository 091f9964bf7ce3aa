/*
 * Operations a schema performs on messages passed as plain objects: merging, freezing,
 * initialization checks, writing, equality, hashing and sizing.
 */
package app.core;


public interface MessageSchema2 {

	void mergeFrom(Object message, Object other);

	void makeImmutable(Object target);

	boolean isInitialized(Object message);

	void writeTo(Object message, TypedDelegate writer) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException;

	boolean equalsMessage(Object message, Object other);

	int hashCodeOf(Object message);

	int getSerializedSize(Object message);
}
