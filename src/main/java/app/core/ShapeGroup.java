package app.core;

import java.util.Arrays;
import java.util.List;

import com.airbnb.lottie.LottieComposition;

/**
 * A group of shapes.
 */
public final class ShapeGroup implements ContentFactory2 {
    public final String name;
    public final List shapes;
    public final boolean hidden;

    public ShapeGroup(String name, List shapes, boolean hidden) {
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }

    /**
     * Each call builds a new ContentContainer, and the hidden flag is not consulted here.
     */
    @Override public final ContentItem createContent(Callback4 host, LottieComposition data, AnimationRegistry registry) {
        return new ContentContainer(host, registry, this, data);
    }

    @Override
    public final String toString() {
        // Throws if shapes is null.
        return "ShapeGroup{" +
                "name='" + name + '\'' +
                " Shapes: " + Arrays.toString(shapes.toArray()) +
                '}';
    }
}
