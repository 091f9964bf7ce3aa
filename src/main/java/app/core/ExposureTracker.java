package app.core;

/**
 * The default extra step for an exposure event, run on the event before it is reported: it adds
 * nothing.
 */
public final class ExposureTracker implements UnaryFunction {
    public static final ExposureTracker INSTANCE = new ExposureTracker();

    private ExposureTracker() {
    }

    @Override
    public final Object invoke(Object event) {
        return null;
    }
}
