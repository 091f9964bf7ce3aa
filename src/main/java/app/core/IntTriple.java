/*
 * Plain holder of three int fields with no logic of its own.
 */
package app.core;

public final class IntTriple {
    public int blue;
    public int green;
    public int red;
}
