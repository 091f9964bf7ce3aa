/*
 * An immutable HTTP status line. The constructor requires a non-null protocol and message, and a
 * null one ends in a thrown error.
 */
package app.core;

import okhttp3.Protocol;

public final class StatusLine {
    public final int code;
    public final String message;
    public final Protocol protocol;

    public StatusLine(Protocol protocol, int code, String message) {
        if (protocol == null) {
            Intrinsics.throwParameterIsNull("protocol");
            throw null;
        } else if (message != null) {
            this.protocol = protocol;
            this.code = code;
            this.message = message;
        } else {
            Intrinsics.throwParameterIsNull("message");
            throw null;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only HTTP_1_0 prints as "HTTP/1.0". Every other protocol prints as "HTTP/1.1", so HTTP_2
        // with 200 and "OK" gives "HTTP/1.1 200 OK".
        if (this.protocol == Protocol.HTTP_1_0) {
            sb.append("HTTP/1.0");
        } else {
            sb.append("HTTP/1.1");
        }
        sb.append(' ');
        sb.append(this.code);
        sb.append(' ');
        sb.append(this.message);
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
        return sb2;
    }
}
