/*
 * A mutable box holding one int value that callers read and write directly.
 */
package app.core;

public final class FlagHolder {
    public int value;
}
