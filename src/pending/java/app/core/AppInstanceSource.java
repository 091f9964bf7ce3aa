package app.core;

/** The settings group that DelegatingProvider makes once and then shares. */
public final class AppInstanceSource implements AppInstance {
}
