package app.core;

/** Cache of the last location state that LocationHelper has read. */
public final class LocationState {
}
