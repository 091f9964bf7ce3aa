package app.core;

/**
 * The screen that hosts a mini player slot.
 */
public interface MiniPlayerHost {
}
