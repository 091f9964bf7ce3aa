/*
 * Holds a string label together with a byte array payload.
 */
package app.core;

public final class NamedPayload {
    public final String label;
    public final byte[] payload;

    public NamedPayload(String label, byte[] payload) {
        this.label = label;
        this.payload = payload;
    }
}
