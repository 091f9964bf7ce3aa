package app.core;

/**
 * Its class object is the monitor that guards edits to the class loader's library and element
 * lists, so concurrent installs do not lose each other's entries.
 */
public final class ClassLoaderLock {
    private ClassLoaderLock() {
    }
}
