package app.core;

/** The source of playback state that the notification handler reads (see WrappedSource). */
public interface SourceContract {
}
