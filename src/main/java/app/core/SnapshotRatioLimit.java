package app.core;

/**
 * Initializer of SnapshotCropTransformation's ratio limit: the height/width ratio from which a
 * frame counts as tall, here any frame at least as high as it is wide.
 */
public final class SnapshotRatioLimit implements NoArgFunction {
    public static final SnapshotRatioLimit INSTANCE = new SnapshotRatioLimit();

    @Override
    public final Object invoke() {
        return Float.valueOf(1.0f);
    }
}
