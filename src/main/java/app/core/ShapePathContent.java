/*
 * Shape-path model for Lottie content: it holds a name, index, modifier pool and hidden flag, and
 * hands itself to a new PathContent.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

/**
 * Immutable shape path description. createContent() returns a PathContent built from the callback, the
 * base layer and this instance.
 */
public final class ShapePathContent implements ContentFactory2 {


    public final String name;
    public final int index;
    public final ArrayValuePool shapeModifier;
    public final boolean hidden;


    public ShapePathContent(String name, int index, ArrayValuePool shapeModifier, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapeModifier = shapeModifier;
        this.hidden = hidden;
    }


    @Override
    public final ContentItem createContent(Callback4 callback4, LottieComposition animationComposition, AnimationRegistry baseLayer) {
        // The composition argument is not passed on; only the callback, layer and this model are.
        return new PathContent(callback4, baseLayer, this);
    }


    @Override
    public final String toString() {
        StringBuilder v = new StringBuilder("ShapePath{name=");
        v.append(this.name);
        v.append(", index=");
        // The closing brace goes through HashUtils.append along with the index.
        return HashUtils.append(v, this.index, '}');
    }
}
