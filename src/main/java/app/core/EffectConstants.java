package app.core;

/** Defaults of the video effect pipeline. */
public final class EffectConstants {
    /** No effect selected. */
    public static final int DEFAULT = 0;

    private EffectConstants() {
    }
}
