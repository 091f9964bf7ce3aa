package app.core;

/** A store of download breakpoints, indexed by task id. */
public interface IndexSource {
}
