package app.core;

/**
 * The result is untyped, so implementers cast obj themselves.
 */
public interface ResultCallback10 {
    public void onResult(Object obj);
}
