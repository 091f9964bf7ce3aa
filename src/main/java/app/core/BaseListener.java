package app.core;

/** Common supertype of the listeners. */
public interface BaseListener {
}
