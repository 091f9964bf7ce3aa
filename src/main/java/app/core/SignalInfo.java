/*
 * Holds the signal that ended a native crash as an immutable value; equals, hashCode and toString
 * all use the name, code and fault address together.
 */
package app.core;

/** The signal that ended a native crash: its name, code and fault address. */
public final class SignalInfo {
    public final String name;
    public final String code;
    public final long address;

    public SignalInfo(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignalInfo)) {
            return false;
        }
        SignalInfo other = (SignalInfo) obj;
        return this.name.equals(other.name) && this.code.equals(other.code) && this.address == other.address;
    }

    @Override
    public final int hashCode() {
        // Each step XORs and then multiplies by 1000003: first the name, then the code, then the
        // address folded to 32 bits (high half XOR low half); name and code must be non-null.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003) ^ ((int) ((this.address >>> 32) ^ this.address));
    }

    @Override
    public final String toString() {
        return "Signal{name=" + this.name + ", code=" + this.code + ", address=" + this.address + "}";
    }
}
