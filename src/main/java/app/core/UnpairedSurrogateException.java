/*
 * An IllegalArgumentException whose message gives the unpaired surrogate's index and the total
 * size.
 */
package app.core;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int size) {
        super(HashUtils.formatRange("Unpaired surrogate at index ", index, " of ", size));
    }
}
