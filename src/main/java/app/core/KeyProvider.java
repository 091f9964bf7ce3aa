package app.core;

/** Something that names a cache by a context and a key. */
public interface KeyProvider {
}
