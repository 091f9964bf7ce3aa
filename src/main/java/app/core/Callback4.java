package app.core;

import com.airbnb.lottie.LottieComposition;

/**
 * Something that a pending action turns on or off; as the host of an animation's contents, the
 * drawable that they ask to draw again and whose composition they play.
 */
public interface Callback4 {
    void activate();

    void deactivate();

    void invalidateSelf();

    LottieComposition getComposition();
}
