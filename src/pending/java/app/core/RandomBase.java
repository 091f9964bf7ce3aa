package app.core;

import java.util.Random;

import app.core.d64;

/**
 * Subclasses supply the Random that the d64 base draws from.
 */
public abstract class RandomBase extends d64 {
    public abstract Random getRandom();
}
