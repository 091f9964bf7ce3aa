package app.core;

public interface Marker15 {
    // marker interface
}
