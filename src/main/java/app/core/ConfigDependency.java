package app.core;

/** The configuration component that DependentService is built from. */
public interface ConfigDependency {
}
