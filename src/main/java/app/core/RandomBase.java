package app.core;

import java.util.Random;

/**
 * Subclasses supply the Random that the Kotlin random base draws from.
 */
public abstract class RandomBase extends kotlin.random.Random {
    public abstract Random getRandom();

    /** The upper bitCount bits of the supplied Random's next int. */
    @Override
    public int nextBits(int bitCount) {
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
