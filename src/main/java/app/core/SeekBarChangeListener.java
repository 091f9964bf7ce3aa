package app.core;

/**
 * Listener of a seek bar's progress; the bar keeps it for its callers and names no callback of
 * its own.
 */
public interface SeekBarChangeListener {
}
