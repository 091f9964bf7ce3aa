package app.core;

/**
 * Holds one value chosen by kind: kind 6 is the image loader builder's set of experiment switches
 * (none set), kind 19 keeps the connection-failure listener that a service client reports to.
 */
public final class CodedWriter {
    public final int kind;
    public final Object target;

    public CodedWriter(int kind) {
        this(kind, null);
    }

    public CodedWriter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 19: hands the failed connection's result to the listener. */
    public final void reportConnectionResult(com.google.android.gms.common.ConnectionResult result) {
        ((ConnectionFailedListener) this.target).onConnectionFailed(result);
    }
}
