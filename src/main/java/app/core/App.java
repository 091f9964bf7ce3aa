package app.core;

/**
 * The app record that a request of the paid ("pro") features was made for.
 */
public final class App {
}
