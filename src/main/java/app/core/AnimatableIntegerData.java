package app.core;

/**
 * Integer keyframes of an animation (type 1: the value is the list of keyframes).
 */
public final class AnimatableIntegerData extends ValueHolder implements AnimatableProperty {
    public AnimatableIntegerData(int type, Object keyframes) {
        super(type, keyframes);
    }

    @Override
    public final PathData createAnimation() {
        return new IntegerAnimation(getKeyframes());
    }
}
