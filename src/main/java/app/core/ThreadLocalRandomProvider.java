/*
 * Supplies the calling thread's ThreadLocalRandom as the Random behind RandomBase, after checking
 * that it is not null.
 */
package app.core;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomBase {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        NullChecks.checkExpressionNotNull(current, "current(...)");
        return current;
    }
}
