package app.core;

/**
 * What a favorite request is about; sent as its type query parameter. The app names no kind yet.
 */
public enum FavoriteType {
}
