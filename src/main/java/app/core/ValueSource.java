package app.core;

/**
 * Boolean measurement flag, created once when the class loads; as an animation value, the
 * keyframes of a colour or an opacity.
 */
public final class ValueSource extends ValueHolder implements ConfigValue, AnimatableProperty {
    public static final FlagValue flag;

    static {
        SettingsFactory factory = new SettingsFactory(ConfigUri.getUri(), false, true);
        flag = factory.createBoolean("measurement.config.value_flag", false);
    }

    public ValueSource() {
        super(0, null);
    }

    /** Keyframes of an animated colour or opacity (type 1: the value is the list of keyframes). */
    public ValueSource(int type, Object keyframes) {
        super(type, keyframes);
    }

    /** The integer animation of the keyframes, as of an opacity. */
    @Override
    public final PathData createAnimation() {
        return new IntegerAnimation(getKeyframes());
    }
}
