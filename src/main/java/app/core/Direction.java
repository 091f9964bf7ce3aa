package app.core;

/** Which way an indicator points. */
public enum Direction {
    UP,
    DOWN
}
