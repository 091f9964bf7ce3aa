package app.core;

/** One group of the measurement service's settings, as DelegatingProvider hands it out. */
public interface AppInstance {
}
