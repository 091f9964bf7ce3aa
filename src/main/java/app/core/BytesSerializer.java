/*
 * Turns a byte array into an object and names the target class.
 */
package app.core;

public interface BytesSerializer {
    Object fromBytes(byte[] data);

    Class getTargetClass();
}
