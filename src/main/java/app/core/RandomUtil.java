/*
 * Exposes one static Random instance for callers to share.
 */
package app.core;

import java.util.Random;

public abstract class RandomUtil {
    public static final Random random = new Random();
}
