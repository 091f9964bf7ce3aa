package app.core;

/** Handles what a delegate passes on to it. */
public interface DelegateHandler {
}
