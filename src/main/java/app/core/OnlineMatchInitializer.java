package app.core;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Builds the set of the online match keys, for quick lookups.
 */
public final class OnlineMatchInitializer implements NoArgFunction {
    public static final OnlineMatchInitializer INSTANCE = new OnlineMatchInitializer();

    @Override
    public final Object invoke() {
        return new HashSet<>(Arrays.asList(OnlineMatchKeys.MATCH_KEYS));
    }
}
