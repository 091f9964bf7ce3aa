/*
 * Java serialization calls writeReplace, so SingletonHolder.INSTANCE is written in place of each
 * instance.
 */
package app.core;

import java.io.Serializable;

public final class SerializableHolder extends SdkHolder implements Serializable {
    private final Object writeReplace() { return SingletonHolder.INSTANCE; }
}
