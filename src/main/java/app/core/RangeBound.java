package app.core;

/** One end of a BaseRange. */
public interface RangeBound {
}
