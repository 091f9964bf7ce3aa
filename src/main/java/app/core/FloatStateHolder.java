/*
 * Holds one ErrorHandler state, created with a starting value of 1.0f when the holder is
 * constructed.
 */
package app.core;

public final class FloatStateHolder extends ResourceCache {
    public final ErrorHandler state;

    public FloatStateHolder() {
        final Float initial = Float.valueOf(1.0f);
        new ErrorHandler(initial);
        this.state = new ErrorHandler(initial);
    }
}
