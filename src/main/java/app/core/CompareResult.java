package app.core;

/**
 * The outcome of comparing a module's local and remote ids: result is 1 to take the remote one,
 * -1 to take the local one and 0 when neither exists.
 */
public final class CompareResult {
    public final int kind;
    public int local;
    public int remote;
    public int result;

    public CompareResult(int kind) {
        this.kind = kind;
    }
}
