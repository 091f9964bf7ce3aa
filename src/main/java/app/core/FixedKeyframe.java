package app.core;

/**
 * A keyframe that holds one value for the whole animation.
 */
public final class FixedKeyframe extends Keyframe2 {
    public FixedKeyframe(Object value) {
        super(value);
    }
}
