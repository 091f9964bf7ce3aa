package app.core;

import com.airbnb.lottie.LottieComposition;

/**
 * A shape model of an animation that makes its content for a layer; null when it draws nothing.
 */
public interface ContentFactory2 {
    ContentItem createContent(Callback4 drawable, LottieComposition composition, AnimationRegistry layer);
}
