package app.core;

/**
 * A run of characters that two texts share: where it starts in each, and how long it is.
 */
public final class DiffBlock {
    public int startA;
    public int startB;
    public int length;
}
