package app.core;

/**
 * What a decoding step gives back beside the next position: the int, long or object value that it read.
 */
public final class ParseContext {
    public int int1;
    public long long1;
    public Object object1;
}
