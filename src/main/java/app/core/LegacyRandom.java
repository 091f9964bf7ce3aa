package app.core;

import java.util.Random;

/**
 * Before SDK 34: one java.util.Random per thread, kept in a ThreadLocal.
 */
public final class LegacyRandom extends RandomBase {
    private final ThreadLocal<Random> randoms = new ThreadLocal<Random>() {
        @Override
        protected Random initialValue() {
            return new Random();
        }
    };

    @Override
    public final Random getRandom() {
        return randoms.get();
    }
}
