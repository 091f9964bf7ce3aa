package app.core;

/** Makes the fetchers that UriModelLoader uses for local Uris. */
public interface UriLoaderFactory {
}
