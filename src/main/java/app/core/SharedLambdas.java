package app.core;

/**
 * Shared factories for lazily created singletons.
 */
public final class SharedLambdas {
    /** Makes the subscriber that follows mobile-play events. */
    public static final NoArgFunction eventFlowFactory = new NoArgFunction() {
        @Override
        public Object invoke() {
            return new MobilePlayEventSubscriber();
        }
    };

    private SharedLambdas() {
    }
}
