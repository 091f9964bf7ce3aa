package app.core;

import app.core.q33;
import app.core.r33;

/**
 * b always reports false, and a always throws IllegalStateException.
 */
public final class ThrowingFactory implements r33 {

    @Override 
    public final q33 a(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override 
    public final boolean b(Class cls) {
        return false;
    }
}
