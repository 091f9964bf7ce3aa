package app.core;

/**
 * Defaults of the song recommendation card: the count of songs it starts with and its state.
 */
public final class RecommendState {
    public static final int DEFAULT_COUNT = 0;
    public static final int DEFAULT_STATE = 0;

    private RecommendState() {
    }
}
