package androidx.media3.common;

/**
 * Builds a player state (app.core.MediaCallbacks): d the playback state, f the player error, i
 * loading, v the surface size, H, I and J the buffered content position, buffered ad position and
 * total buffered duration.
 */
public final class e {
    public Timeline timeline;
    public java.util.List playlist;
    public int currentIndex;
    public long positionMs;
    public int d;
    public PlaybackException f;
    public boolean i;
    public app.core.SurfaceSize v;
    public app.core.PlaybackConfig positionSupplier;
    public app.core.PlaybackConfig fallbackPosition;
    public app.core.PlaybackConfig H;
    public app.core.PlaybackConfig I;
    public app.core.PlaybackConfig J;
}
