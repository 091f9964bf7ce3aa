package app.core;

/** A pair of x and y scale factors, (1, 1) unless set. */
public final class FloatPair {
    public float x;
    public float y;

    public FloatPair() {
        this.x = 1.0f;
        this.y = 1.0f;
    }
}
