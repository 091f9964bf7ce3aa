/*
 * Counts failed exchanges to one address in three buckets. trackFailure is synchronized, so
 * concurrent failures don't lose increments.
 */
package app.core;

import java.io.IOException;

import okhttp3.Address;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

/**
 * Finds the connections for the exchanges to one address, and counts their failures by kind.
 */
public final class ExchangeTracker {
    public final Address address;
    public int refusedStreamCount;
    public int connectionShutdownCount;
    public int otherFailureCount;

    public ExchangeTracker(Address address) {
        this.address = address;
    }

    public final synchronized void trackFailure(IOException e) {
        // Only a stream reset with REFUSED_STREAM counts as refused. A reset with any other error
        // code goes to the last bucket, as does any exception of another type.
        if (e instanceof StreamResetException && ((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM) {
            refusedStreamCount++;
        } else if (e instanceof ConnectionShutdownException) {
            connectionShutdownCount++;
        } else {
            otherFailureCount++;
        }
    }
}
