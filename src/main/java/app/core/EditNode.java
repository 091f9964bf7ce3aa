package app.core;

/**
 * One step of an edit script: its operation and the positions it reaches in the two texts.
 */
public final class EditNode {
    public Object operation;
    public int indexA;
    public int indexB;
}
