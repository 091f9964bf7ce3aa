package app.core;

/**
 * An animated value of a content: listeners hear of each change, and a value callback may
 * override the value.
 */
public interface AnimationChannel {
    void addListener(Releasable2 listener);

    void setValueCallback(AttrResolver callback);

    Object getValue();
}
