package app.core;

/**
 * A view's padding in relative terms: start and end follow the layout direction.
 */
public final class PaddingState {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
