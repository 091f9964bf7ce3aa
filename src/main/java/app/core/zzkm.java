package app.core;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The ways in which decoding a protocol message from bytes fails, one factory each.
 */
public final class zzkm extends InvalidProtocolBufferException {

    public zzkm(String message) {
        super(message);
    }

    /** A tag of field number zero. */
    public static zzkm b() {
        return new zzkm("Protocol message contained an invalid tag (zero).");
    }

    /** Bytes that are not valid UTF-8 in a string field. */
    public static zzkm c() {
        return new zzkm("Protocol message had invalid UTF-8.");
    }

    /** A length prefix below zero. */
    public static zzkm d() {
        return new zzkm("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    /** A group whose end tag does not match its start tag. */
    public static zzkm e() {
        return new zzkm("Protocol message end-group tag did not match expected tag.");
    }

    /** Input that ends inside a field. */
    public static zzkm f() {
        return new zzkm("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }
}
