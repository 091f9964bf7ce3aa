package app.core;

/** A span between two bounds: start, and end. */
public abstract class BaseRange {
    public RangeBound start;
    public RangeBound end;
}
