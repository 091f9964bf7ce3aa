package app.core;

/** Turns an input into a result that may come later. */
public interface AsyncTransform {
    Object apply(Object input);
}
