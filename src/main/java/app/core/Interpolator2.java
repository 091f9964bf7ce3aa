package app.core;

/**
 * A motion that runs on its own after a touch ends: its position at a time, its velocity, and
 * whether it has come to rest.
 */
public interface Interpolator2 {
    boolean isAtRest();

    float getVelocity();

    float getInterpolation(float time);
}
