package app.core;

/** Marks a class that serves as a component provider. */
public interface ProviderMarker {
}
