package app.core;

/**
 * isSupported always reports false, and messageInfoFor always throws IllegalStateException.
 */
public final class ThrowingFactory implements MessageInfoProvider {

    @Override 
    public final MarkerInterface3 messageInfoFor(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override 
    public final boolean isSupported(Class cls) {
        return false;
    }
}
