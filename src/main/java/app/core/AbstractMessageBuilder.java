/*
 * Abstract base for message builders that merges a serialized byte array into the builder, passing
 * the full array length along and returning the same builder.
 */
package app.core;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

public abstract class AbstractMessageBuilder implements Cloneable {
    public AbstractMessageBuilder() {
        super();
    }

    public static UninitializedMessageException newUninitializedException() {
        return new zzmk();
    }

    /**
     * Every subclass must be a GeneratedMessageBuilder; the casts here fail with a
     * ClassCastException otherwise.
     */
    public GeneratedMessageBuilder mergeFrom(final byte[] array, final ExtensionRegistryLite sharedInstances) {
        final int length = array.length;
        ((GeneratedMessageBuilder)this).mergeFromBytes(array, length, sharedInstances);
        return (GeneratedMessageBuilder)this;
    }
}
