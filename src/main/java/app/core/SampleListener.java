package app.core;

/** Receives the frames that a PendingSampleQueue releases. */
public interface SampleListener {
}
