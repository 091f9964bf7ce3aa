package app.core;

/** A pull-to-refresh of a hybrid page, handed to the page's refresh handler. */
public final class RefreshRequest {
}
