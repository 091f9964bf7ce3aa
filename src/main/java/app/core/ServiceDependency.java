package app.core;

/** The service component that DependentService is built from. */
public interface ServiceDependency {
}
