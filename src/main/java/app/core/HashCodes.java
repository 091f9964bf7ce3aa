package app.core;

/** Hash codes of value keys. */
public final class HashCodes {
    private HashCodes() {
    }

    /** Combines a nullable string with an int, the way equals compares them. */
    public static int hash(String value, int extra) {
        return (value == null ? 0 : value.hashCode()) * 31 + extra;
    }
}
