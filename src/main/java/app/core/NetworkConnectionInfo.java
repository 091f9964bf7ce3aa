/*
 * Value type that pairs a network type with a mobile subtype; two instances are equal when both
 * ints match, and the hash mixes the same two ints, so it can serve as a map key.
 */
package app.core;

/**
 * The network that a logged event was sent over: the connection type and, on mobile, its subtype.
 */
public final class NetworkConnectionInfo {
    public final int networkType;
    public final int mobileSubtype;

    public NetworkConnectionInfo(int networkType, int mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NetworkConnectionInfo)) {
            return false;
        }
        NetworkConnectionInfo info = (NetworkConnectionInfo) other;
        return networkType == info.networkType && mobileSubtype == info.mobileSubtype;
    }

    @Override
    public int hashCode() {
        // Multiplying by 1000003 may overflow int, which is fine here: the hash only has to agree
        // with equals.
        return (networkType ^ 1000003) * 1000003 ^ mobileSubtype;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{networkType=" + networkType + ", mobileSubtype=" + mobileSubtype + "}";
    }
}
