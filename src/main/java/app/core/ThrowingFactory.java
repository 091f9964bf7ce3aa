package app.core;

/**
 * b always reports false, and a always throws IllegalStateException.
 */
public final class ThrowingFactory implements MessageInfoProvider {

    @Override 
    public final MarkerInterface3 a(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override 
    public final boolean b(Class cls) {
        return false;
    }
}
