package app.core;

/** A module that a ModuleDescriptor describes. */
public interface ModuleInterface {
}
